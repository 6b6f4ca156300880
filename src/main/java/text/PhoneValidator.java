/*
 * Returns a bare digit string unchanged when its format is valid, or null when it is not.
 */
package text;

/**
 * Checks the format of a phone number given without its leading "+": digits only, 10 to 15 of
 * them (country code and number).
 */
public final class PhoneValidator {
   private PhoneValidator() {
   }

   /**
    * The digits when the format is right, else null.
    */
   public static String validate(String digits) {
      // matches needs the whole string to fit, so "0803555000" (10 digits) passes, while 9 or 16
      // digits or a leading "+" fail.
      if (digits == null || !digits.matches("[0-9]{10,15}")) {
         return null;
      }
      return digits;
   }
}
