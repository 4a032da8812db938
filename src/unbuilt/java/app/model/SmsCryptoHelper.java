/*
 * Combines three separate jobs: creating a JCA engine object whose type depends on the kind index,
 * checking whether a byte range is well-formed UTF-8, and logging a failed SMS retriever start.
 * Either constructor sets kind once, and only getInstance reads it. isValidUtf8 works on signed
 * byte values and passes multi-byte sequences cut off near the limit to Utf8Helper.checkTail.
 */
package app.model;

import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

import app.api.ClientOptions;
import app.crypto.CryptoProvider;
import app.logging.Logger;
import app.tasks.FailureListener;

public class SmsCryptoHelper implements CryptoProvider, FailureListener {

  /**
   * Values 9 to 14 pick Cipher, KeyAgreement, KeyFactory, KeyPairGenerator, Mac and MessageDigest
   * in that order; any other value, including 0 or a negative, gives Signature.
   */
  public final int kind;

  public SmsCryptoHelper(int index) {
    kind = index;
  }

  // kind selects which JCA engine type getInstance creates
  public Object getInstance(String algorithm, Provider provider)
      throws NoSuchAlgorithmException, NoSuchPaddingException {
    switch (kind) {
      case 9:
        // A null provider uses the default provider lookup; an unknown algorithm throws
        // NoSuchAlgorithmException.
        return (provider == null) ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
      case 10:
        return (provider == null) ? KeyAgreement.getInstance(algorithm) : KeyAgreement.getInstance(algorithm, provider);
      case 11:
        return (provider == null) ? KeyFactory.getInstance(algorithm) : KeyFactory.getInstance(algorithm, provider);
      case 12:
        return (provider == null) ? KeyPairGenerator.getInstance(algorithm) : KeyPairGenerator.getInstance(algorithm, provider);
      case 13:
        return (provider == null) ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider);
      case 14:
        return (provider == null) ? MessageDigest.getInstance(algorithm) : MessageDigest.getInstance(algorithm, provider);
      default:
        return (provider == null) ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);
    }
  }

  /**
   * Checks bytes from index up to limit, exclusive; an empty range counts as valid, and a
   * truncated tail is valid only when checkTail returns 0.
   */
  public boolean isValidUtf8(final byte[] bytes, int index, int limit) {
    // skip the leading ASCII bytes
    for (; index < limit && bytes[index] >= 0; index++) { }
    while (index < limit) {
      int next = index + 1;
      int lead = bytes[index];
      if (lead < 0) {
        // Leads below -32 are 0x80 to 0xDF; requiring at least -62 (0xC2) rejects stray
        // continuation bytes and the overlong 0xC0 and 0xC1. For example C3 A9 passes, since -61
        // >= -62 and -87 <= -65.
        if (lead < -32) {
          // two-byte sequence
          if (next >= limit) {
            return false;
          }
          if (lead >= -62) {
            index = next + 1;
            if (bytes[next] <= -65) {
              continue;
            }
          }
          return false;
        }
        else if (lead < -16) {
          // three-byte sequence, rejecting overlong forms and surrogates
          if (next >= limit - 1) {
            return Utf8Helper.checkTail(bytes, next, limit) == 0;
          }
          int second = bytes[next];
          index = next + 2;
          // Continuation bytes are at most -65 (0xBF); after 0xE0 the second byte must be at least
          // 0xA0, and after 0xED it must be below 0xA0.
          if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96) && bytes[next + 1] <= -65) {
            continue;
          }
          return false;
        }
        else {
          // four-byte sequence, rejecting overlong forms and code points above U+10FFFF
          if (next >= limit - 2) {
            return Utf8Helper.checkTail(bytes, next, limit) == 0;
          }
          int second = bytes[next];
          // lead << 28 keeps only the low four lead bits in the top of the int, so the shift gives
          // zero for F1 to F3, for F0 only with second at least 0x90, and for F4 only with second
          // below 0x90. For example F0 9F gives 0 + (-97 + 112) = 15, and 15 >> 30 = 0.
          if (second <= -65 && ((second + 112) + (lead << 28)) >> 30 == 0 && bytes[next + 1] <= -65 && bytes[next + 2] <= -65) {
            index = next + 3;
            continue;
          }
          return false;
        }
      }
      // An ASCII byte that follows a multi-byte sequence advances by one.
      index = next;
    }
    return true;
  }

  @Override
  public void onRetrieverFailure(final Exception exception) {
    final Logger logger;
    final String message;
    logger = SmsRetrieverConfig.logger;
    message = String.valueOf(exception.getMessage());
    // A null exception message is logged as "null"; an empty one logs only the prefix.
    logger.log((message.length() != 0) ? "SmsRetrieverClient failed to start: ".concat(message)
        : new String("SmsRetrieverClient failed to start: "));
  }

  public SmsCryptoHelper(int index, ClientOptions options) {
    kind = index;
  }
}
