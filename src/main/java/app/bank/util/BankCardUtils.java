/*
 * Formatting helpers for showing card numbers and expiry dates.
 */
package app.bank.util;

public final class BankCardUtils {

  /**
   * Groups the characters in fours and keeps only the last four visible. For example,
   * "1234567812345678" becomes "**** **** **** 5678", and an empty string gives "".
   */
  public static String maskCardNumber(String cardNumber) {
    final char[] cardArr = cardNumber.toCharArray();
    StringBuilder cardMaskNumberBuffer = new StringBuilder();
    for (int i = 0; i < cardArr.length; i++) {
      if (i != 0 && i % 4 == 0) {
        cardMaskNumberBuffer.append(" ");
      }
      if (i >= cardArr.length - 4) {
        cardMaskNumberBuffer.append(cardArr[i]);
      } else {
        cardMaskNumberBuffer.append("*");
      }
    }
    return cardMaskNumberBuffer.toString();
  }

  /**
   * Pads single-digit months and keeps the last two year digits, so (2027, 3) gives "03/27".
   */
  public static String formatValidDate(int year, int month) {
    return (month > 9 ? month : ("0" + month)) + "/" + (year % 100);
  }
}
