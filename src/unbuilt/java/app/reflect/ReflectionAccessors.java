/*
 * Builds a caller for a property getter or setter: the property's resolved signature decides
 * whether a method, a field or an inline-class method backs it, and h() decides whether the caller
 * binds a receiver. It also resumes a continuation either through its dispatcher or inline on the
 * thread's event loop, keeping the context value and cancellation handling in step. As a
 * descriptor check, it fails any function whose value parameters include one passing bc.a_2.a or
 * having a non-null N2(). No mutable state is shared; the tokens and instances are fixed at class
 * initialization.
 */
package app.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CancellationException;

import app.measurement.t9_2;
import app.measurement.u9_2;

public final class ReflectionAccessors implements k7.c_2, rc.a_2 {
    /**
     * Initialized in declaration order, before the static block creates the tokens and
     * ALT_INSTANCE.
     */
    public static final ReflectionAccessors INSTANCE = new ReflectionAccessors();
    public static final bd.o_2 UNDEFINED_TOKEN;
    public static final bd.o_2 REUSABLE_CLAIMED_TOKEN;
    public static final ReflectionAccessors ALT_INSTANCE;

    public static final ra.e_2 createAccessor(qa.c0_2.a_2 accessor, boolean isGetter) {
        ra.e_2 result;
        qa.o_2.a_2 companion = qa.o_2.y;
        // When the check on the property's C value passes, the shared ra.i_2.a is returned and no
        // signature lookup happens.
        if (qa.o_2.x.a(accessor.l().C)) {
            result = ra.i_2.a;
        }
        else {
            // The two checks and the field caller factory are built first because several branches
            // below reuse them; isStaticCheck also chooses between the static method callers.
            qa.d0_2 isStaticCheck = new qa.d0_2(accessor);
            qa.e0_2 fieldCheck = new qa.e0_2(accessor);
            qa.f0 fieldCallerFactory = new qa.f0(accessor, isGetter, fieldCheck, isStaticCheck);
            qa.q0_2 mapper = qa.q0_2.b;
            // The runtime subtype of this signature selects one of four branches; any other
            // subtype ends in the p3.c_2 throw.
            qa.d_2 signature = qa.q0_2.c(accessor.l().d());
            Method method = null;
            if (signature instanceof qa.d_2.c_2) {
                qa.d_2.c_2 kotlinSignature = (qa.d_2.c_2) signature;
                sb.a_2.d_2 propertySignature = kotlinSignature.d;
                sb.a_2.c_2 methodSignature = null;
                // A getter takes B only when d() holds and a setter takes C only when f() holds;
                // otherwise methodSignature stays null and the method lookup is skipped.
                if (isGetter) {
                    if (propertySignature.d()) {
                        methodSignature = propertySignature.B;
                    }
                }
                else if (propertySignature.f()) {
                    methodSignature = propertySignature.C;
                }

                if (methodSignature != null) {
                    method = accessor.l().A.c(kotlinSignature.e_4.u5(methodSignature.z), kotlinSignature.e_4.u5(methodSignature.A));
                }

                // With no method, the fallbacks run in order: the inline-class path when its
                // conditions hold, then the field from y.j(), and an exception only if that field
                // is null too.
                if (method == null) {
                    if (xb.g.d(accessor.l().d()) && ga.i_2.a(accessor.l().d().n(), wa.p_2.d)) {
                        Class inlineClass = ic.d_2.x0(accessor.l().d().f());
                        if (inlineClass == null) {
                            throw new v9.d_2("Underlying property of inline class " + accessor.l() + " should have a field", 1);
                        }

                        Method underlyingMethod = ic.d_2.K(inlineClass, accessor.l().d());
                        ra.e_2 caller;
                        // h() selects a caller carrying the receiver from getBoundReceiver;
                        // otherwise the caller is unbound.
                        if (accessor.h()) {
                            caller = new ra.h_2.a_2(underlyingMethod, ReflectionAccessors.getBoundReceiver(accessor));
                        }
                        else {
                            caller = new ra.h_2.b_2(underlyingMethod);
                        }

                        // Every caller outside the d_3 branch goes through ic.d_2.u with i() and
                        // false before it is returned.
                        return ic.d_2.u(caller, accessor.i(), false);
                    }

                    Field field = (Field) accessor.l().y.j();
                    if (field == null) {
                        throw new v9.d_2("No accessors or field is found for property " + accessor.l(), 1);
                    }

                    return ic.d_2.u(fieldCallerFactory.o4(field), accessor.i(), false);
                }

                // There are three method cases: instance methods, static methods passing
                // isStaticCheck (never given a receiver, even when h() is true), and other static
                // methods, which take the bound receiver when h() is true.
                boolean isStatic = Modifier.isStatic(method.getModifiers());
                if (!isStatic) {
                    if (accessor.h()) {
                        return ic.d_2.u(new ra.f_2.g.a_2(method, ReflectionAccessors.getBoundReceiver(accessor)), accessor.i(), false);
                    }

                    return ic.d_2.u(new ra.f_2.g.d_2(method), accessor.i(), false);
                }

                if (isStaticCheck.a()) {
                    if (accessor.h()) {
                        return ic.d_2.u(new ra.f_2.g.b_2(method), accessor.i(), false);
                    }

                    return ic.d_2.u(new ra.f_2.g.e_2(method), accessor.i(), false);
                }

                if (accessor.h()) {
                    return ic.d_2.u(new ra.f_2.g.c_2(method, ReflectionAccessors.getBoundReceiver(accessor)), accessor.i(), false);
                }

                return ic.d_2.u(new ra.f_2.g.f_3(method), accessor.i(), false);
            }

            if (signature instanceof qa.d_2.a_2) {
                return ic.d_2.u(fieldCallerFactory.o4(((qa.d_2.a_2) signature).a), accessor.i(), false);
            }

            if (signature instanceof qa.d_2.b_2) {
                qa.d_2.b_2 javaSignature = (qa.d_2.b_2) signature;
                Method javaMethod;
                // A getter takes a without a null check, while a missing b fails only for setter
                // requests.
                if (isGetter) {
                    javaMethod = javaSignature.a;
                }
                else {
                    javaMethod = javaSignature.b;
                    if (javaMethod == null) {
                        throw new v9.d_2("No source found for setter of Java method property: " + javaSignature.a, 1);
                    }
                }

                if (accessor.h()) {
                    return ic.d_2.u(new ra.f_2.g.a_2(javaMethod, ReflectionAccessors.getBoundReceiver(accessor)), accessor.i(), false);
                }

                return ic.d_2.u(new ra.f_2.g.d_2(javaMethod), accessor.i(), false);
            }

            if (signature instanceof qa.d_2.d_3) {
                qa.c_2.e_2 accessorSignature;
                // As in the Java branch, only the setter side is checked for null before the
                // method lookup through A.c.
                if (isGetter) {
                    accessorSignature = ((qa.d_2.d_3) signature).a;
                }
                else {
                    accessorSignature = ((qa.d_2.d_3) signature).b;
                    if (accessorSignature == null) {
                        throw new v9.d_2("No setter found for property " + accessor.l(), 1);
                    }
                }

                tb.d_2.b_2 jvmSignature = accessorSignature.b;
                Method accessorMethod = accessor.l().A.c(jvmSignature.a, jvmSignature.b);
                if (accessorMethod == null) {
                    throw new v9.d_2("No accessor found for property " + accessor.l(), 1);
                }

                Modifier.isStatic(accessorMethod.getModifiers());
                // Returned without the wrapping applied to the other callers
                if (accessor.h()) {
                    return new ra.f_2.g.a_2(accessorMethod, ReflectionAccessors.getBoundReceiver(accessor));
                }

                return new ra.f_2.g.d_2(accessorMethod);
            }

            throw new p3.c_2((g3.g) null);
        }

        return result;
    }

    public static final Object getBoundReceiver(qa.c0_2.a_2<?, ?> accessor) {
        // Builds the receiver from the property's D value and its descriptor through ic.d_2.o;
        // every bound caller above gets its receiver here.
        ga.i_2.d(accessor, "$this$boundReceiver");
        qa.c0_2<?> property = accessor.l();
        return ic.d_2.o(property.D, property.d());
    }

    // Resumes the continuation through its dispatcher, or directly on the current event loop
    public static final <T> void dispatchResume(y9.d_2<? super T> continuation, Object result, fa.l_2<? super Throwable, v9.l_2> onCancellation) {
        // Only bd.d_2 continuations get dispatcher handling; any other is resumed directly in the
        // final else.
        if (continuation instanceof bd.d_2) {
            bd.d_2 dispatched = (bd.d_2) continuation;
            // state is what gets stored for later dispatch, while the inline path further down
            // still passes the raw result to the delegate.
            Object state = r.P(result, onCancellation);
            // When n2 accepts the context, C and z are set before j2 so the continuation finds the
            // state and mode 1 once it runs.
            if (dispatched.A.n2(dispatched.c())) {
                dispatched.C = state;
                dispatched.z = 1;
                dispatched.A.j2(dispatched.c(), dispatched);
            }
            else {
                wc.l1 eventLoopHolder = wc.l1.a;
                wc.m0_2 eventLoop = wc.l1.a();
                // When R2 holds, the continuation is handed to eventLoop.E2 with the same stored
                // state instead of running here.
                if (eventLoop.R2()) {
                    dispatched.C = state;
                    dispatched.z = 1;
                    eventLoop.E2(dispatched);
                }
                else {
                    // I2(true) is matched by p2(true) both after normal completion and before a
                    // rethrow, so each exit from this block releases the loop.
                    eventLoop.I2(true);
                    try {
                        wc.v0_2 job = dispatched.c().get(wc.v0_2.b_2.x);
                        int cancelled = 0;
                        // A job that exists and whose b() is false counts as cancelled: a wc.v_2
                        // state's callback gets the cause, and the continuation is resumed with
                        // w_2.X8(cause) instead of result.
                        if (job != null && !job.b()) {
                            CancellationException cause = job.W0();
                            if (state instanceof wc.v_2) {
                                ((wc.v_2) state).b.o4(cause);
                            }

                            dispatched.g(w_2.X8(cause));
                            cancelled = 1;
                        }

                        if (cancelled == 0) {
                            y9.d_2 delegate = dispatched.B;
                            Object countOrElement = dispatched.D;
                            y9.f_2 context = delegate.c();
                            // The context value for countOrElement is installed before the resume
                            // and restored in finally. Restoration is skipped only when an
                            // undispatched coroutine exists and its n0() is false. When oldValue
                            // equals bd.q_2.a_5, no undispatched coroutine is created.
                            Object oldValue = bd.q_2.c(context, countOrElement);
                            wc.q1_2 undispatched = null;
                            if (oldValue != bd.q_2.a_5) {
                                undispatched = wc.x_2.b(delegate, context, oldValue);
                            }

                            try {
                                dispatched.B.g(result);
                            }
                            finally {
                                if (undispatched == null || undispatched.n0()) {
                                    bd.q_2.a(context, oldValue);
                                }
                            }
                        }

                        // Calls l3() again until it returns false, before the loop is released.
                        while (eventLoop.l3()) {
                        }
                    }
                    catch (Throwable error) {
                        // Errors from the inline run go to dispatched.i; only if that throws too
                        // does the error propagate, after p2 releases the loop.
                        try {
                            dispatched.i(error, null);
                        }
                        catch (Throwable rethrown) {
                            eventLoop.p2(true);
                            throw rethrown;
                        }
                    }

                    eventLoop.p2(true);
                }
            }
        }
        else {
            continuation.g(result);
        }
    }

    public static void dispatchResumeDefault(y9.d_2 continuation, Object result, fa.l_2 onCancellation, int mask) {
        // Always passes a null onCancellation, whatever the mask holds.
        ReflectionAccessors.dispatchResume(continuation, result, null);
    }

    @Override
    public Object a() {
        h2_2<Long> flag = i2_2.c;
        return ((u9_2) t9_2.y.x.a()).a();
    }

    @Override
    public boolean c(wa.s_2 descriptor) {
        // An empty list passes. Otherwise the first parameter that passes bc.a_2.a or has a
        // non-null N2() stops the loop with false; two parameters where only the second has N2()
        // set give false.
        List<wa.t0_2> parameters = descriptor.t();
        ga.i_2.c(parameters, "functionDescriptor.valueParameters");
        boolean empty = parameters.isEmpty();
        boolean result = true;
        if (empty) {
            return true;
        }

        for (wa.t0_2 parameter : parameters) {
            ga.i_2.c(parameter, "it");
            if (bc.a_2.a(parameter) || (parameter.N2() != null)) {
                result = false;
                break;
            }
        }

        return result;
    }

    @Override
    public String d(wa.s_2 descriptor) {
        // The message comes from the shared default in rc.a_2.a_3, given this check and the
        // descriptor.
        return rc.a_2.a_3.a(this, descriptor);
    }

    @Override
    public String b() {
        return "should not have varargs or parameters with default values";
    }

    static {
        UNDEFINED_TOKEN = new bd.o_2("UNDEFINED");
        REUSABLE_CLAIMED_TOKEN = new bd.o_2("REUSABLE_CLAIMED");
        ALT_INSTANCE = new ReflectionAccessors();
    }
}
