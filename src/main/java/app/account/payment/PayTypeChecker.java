/*
 * Decides whether a pay type code is accepted: only 3, 4 and 5 pass, and every other int,
 * including 0 and negatives, returns false.
 */
package app.account.payment;

public final class PayTypeChecker {

    public static boolean isValidPayType(int type) {
        return type == 3 || type == 4 || type == 5;
    }
}
