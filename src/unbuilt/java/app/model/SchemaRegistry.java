package app.model;

public final class SchemaRegistry {

   public static final SchemaInstance fullSchema;
   public static final SchemaInstance liteSchema;


   static {
      SchemaInstance schema = null;
      // the full schema is only present when the full protobuf runtime is on the classpath
      try {
         schema = (SchemaInstance)Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor().newInstance();
      } catch (Exception e) {
      }

      // fullSchema stays null when that class cannot be loaded or built, so callers must check it.
      // liteSchema is always set.
      fullSchema = schema;
      liteSchema = new SchemaInstance();
   }
}
