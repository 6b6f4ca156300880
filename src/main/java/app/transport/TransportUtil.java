/*
 * Static helpers with no shared state. They log under tags that Tags.prefixed builds from a fixed
 * prefix and a component name, format strings and bytes, and read a system property by reflection.
 * They also turn a TransportRequest into a RequestPayload and pad or double 16-byte blocks.
 */
package app.transport;

import android.text.TextUtils;
import android.util.Log;

import auth.TransportRequest;

import authapi.RequestPayload;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzpz;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

import text.Tags;

public final class TransportUtil {
   public static void logDebug(String component, String format, Object arg) {
      // String.format uses the default locale, so numbers in messages follow the device settings.
      Log.d(tag(component), String.format(format, arg));
   }

   public static void logDebugArgs(String component, String format, Object... args) {
      Log.d(tag(component), String.format(format, args));
   }

   public static void logError(String component, String message, Throwable e) {
      Log.e(tag(component), message, e);
   }

   public static String tag(String component) {
      return Tags.prefixed("TransportRuntime.", component);
   }

   public static void logInfo(String component, String message) {
      Log.i(tag(component), message);
   }

   /**
    * Alternates characters starting with x; x must be the same length as y or one longer. For
    * example, "ace" and "bd" give "abcde", while "ab" and "abc" throw because the difference is
    * -1.
    */
   public static String interleave(String x, String y) {
      int difference = x.length() - y.length();
      if (0 <= difference && difference <= 1) {
         StringBuilder builder = new StringBuilder(x.length() + y.length());
      
         for(int i = 0; i < x.length(); ++i) {
            builder.append(x.charAt(i));
            if (y.length() > i) {
               builder.append(y.charAt(i));
            }
         }

         return builder.toString();
      } else {
         throw new IllegalArgumentException("Invalid input received");
      }
   }

   public static zzpz parseError(Exception e, String type, String data) {
      String message = e.getMessage();
      int typeLength = type.length();
      String dataText = String.valueOf(data);
      int dataLength = dataText.length();
      String messageText = String.valueOf(message);
      // The builder capacity is only a size hint. The returned exception gets the same text
      // without the exception message, plus e itself.
      Log.e(type, (new StringBuilder((typeLength + 47 + dataLength + messageText.length())))
         .append("Failed to parse ")
         .append(type)
         .append(" for string [")
         .append(data)
         .append("] with exception: ")
         .append(message)
         .toString());
      typeLength = type.length();
      dataText = String.valueOf(data);
      return new zzpz((new StringBuilder((typeLength + 30 + dataText.length()))).append("Failed to parse ").append(type).append(" for string [").append(data).append("]").toString(), e);
   }

   /**
    * Returns the default locale's tag, then adds en-US when the default differs. A French default
    * gives "fr-FR, en-US", and a US default gives just "en-US".
    */
   public static String localeTags() {
      Locale locale = Locale.getDefault();
      StringBuilder builder = new StringBuilder();
      appendLocale(builder, locale);
      Locale us = Locale.US;
      if (!locale.equals(us)) {
         if (builder.length() > 0) {
            builder.append(", ");
         }

         appendLocale(builder, us);
      }

      return builder.toString();
   }

   public static String getSystemProperty(String key) {
      try {
         // The class is hidden from the public SDK, so it is reached by name. Any failure, or a
         // result that is not a String, yields null.
         Method method = Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class);
         Object value = method.invoke(null, key);
         return value != null && String.class.isAssignableFrom(value.getClass()) ? (String)value : null;
      } catch (Exception e) {
         return null;
      }
   }

   public static String toHex(byte[] value) {
      int x = value.length;
      StringBuilder sb = new StringBuilder(x + x);

      for(int i = 0; i < x; ++i) {
         // Masking with 255 turns the signed byte into 0..255. Byte -96 becomes 160, giving digits
         // a and 0, so {15, -96} encodes as "0fa0".
         int b = value[i] & 255;
         sb.append("0123456789abcdef".charAt(b >> 4));
         sb.append("0123456789abcdef".charAt(b & 15));
      }

      return sb.toString();
   }

   public static RequestPayload toRequest(TransportRequest request) {
      // A non-empty secondaryKey selects primaryKey and secondaryKey; otherwise key and altKey
      // fill the alternate fields. Both keys on the chosen path must be non-empty or
      // Preconditions.checkNotEmpty rejects them, and flag is copied either way.
      if (!TextUtils.isEmpty(request.secondaryKey)) {
         String readPrimaryKey = request.primaryKey;
         String readSecondaryKey = request.secondaryKey;
         boolean readFlag = request.flag;
         RequestPayload payload = new RequestPayload();
         Preconditions.checkNotEmpty(readPrimaryKey);
         payload.primaryKey = readPrimaryKey;
         Preconditions.checkNotEmpty(readSecondaryKey);
         payload.secondaryKey = readSecondaryKey;
         payload.flag = readFlag;
         return payload;
      } else {
         String readAltPrimaryKey = request.key;
         String readAltSecondaryKey = request.altKey;
         boolean readAltFlag = request.flag;
         RequestPayload altPayload = new RequestPayload();
         Preconditions.checkNotEmpty(readAltPrimaryKey);
         altPayload.altPrimaryKey = readAltPrimaryKey;
         Preconditions.checkNotEmpty(readAltSecondaryKey);
         altPayload.altSecondaryKey = readAltSecondaryKey;
         altPayload.flag = readAltFlag;
         return altPayload;
      }
   }

   // Pads a partial block with a single 0x80 byte followed by zeros.
   public static byte[] padBlock(byte[] x) {
      // A 3-byte input becomes those 3 bytes, then 0x80 at index 3, then 12 zeros; an empty input
      // becomes 0x80 followed by 15 zeros. Inputs of 16 bytes or more are rejected, so the marker
      // always fits.
      int n = x.length;
      if (n >= 16) {
         throw new IllegalArgumentException("x must be smaller than a block.");
      } else {
         byte[] padded = Arrays.copyOf(x, 16);
         padded[n] = Byte.MIN_VALUE;
         return padded;
      }
   }

   public static Object[] checkNonNullElements(Object[] array, int length) {
      // Only the first length entries are checked, and the same array is returned so the call can
      // be used inline.
      for(int i = 0; i < length; ++i) {
         if (array[i] == null) {
            throw new NullPointerException(ErrorMessages.format(20, "at index ", i));
         }
      }
      return array;
   }

   public static List<String> toStringList(JSONArray array) throws JSONException {
      List<String> list = new ArrayList();
      // A null or empty array yields an empty list, not null; getString may throw JSONException
      // for an entry.
      if (array != null && array.length() != 0) {
         for(int readJSONArray = 0; readJSONArray < array.length(); ++readJSONArray) {
            String tags = array.getString(readJSONArray);
            list.add(tags);
         }

         return list;
      } else {
         return list;
      }
   }

   public static void appendLocale(StringBuilder result, Locale locale) {
      String string = locale.getLanguage();
      if (string != null) {
         result.append(string);
         String country = locale.getCountry();
         if (country != null) {
            result.append("-").append(country);
         }
      }
   }

   // Shifts the 128-bit block left by one bit and reduces with 0x87 when the top bit was set.
   public static byte[] doubleBlock(byte[] value) {
      if (value.length != 16) {
         throw new IllegalArgumentException("value must be a block.");
      } else {
         byte[] result = new byte[16];

         for(int i = 0; i < 16; ++i) {
            // Precedence makes this (value[i] + value[i]) & 254, a one-bit left shift within the
            // byte; the next line brings in the top bit of the following byte.
            result[i] = (byte)(value[i] + value[i] & 254);
            if (i < 15) {
               result[i] |= (byte)(value[i + 1] >> 7 & 1);
            }
         }

         // value[0] >> 7 sign-extends to -1 when the top bit was set and to 0 otherwise, so the
         // AND yields -121 (0x87) or 0. For example, a block starting with 0x80 gets its last byte
         // XORed with 0x87.
         result[15] ^= (byte)(-121 & value[0] >> 7);
         return result;
      }
   }

   public static boolean isAscii(byte x) {
      // Signed bytes 0 to 127 are the ASCII range; any byte with the top bit set is negative.
      return x >= 0;
   }

   public static boolean isUtf8LeadByte(byte x) {
      // UTF-8 continuation bytes 0x80 to 0xBF are -128 to -65 as signed bytes, so this is true for
      // every byte that is not a continuation byte.
      return x > -65;
   }
}
