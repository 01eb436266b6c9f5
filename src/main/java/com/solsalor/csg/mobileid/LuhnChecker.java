package com.solsalor.csg.mobileid;

public class LuhnChecker
{
    public static int calculateCheckDigit(String number)
    {
        // Example: for 7992739871 the weighted sum is 67, so the check digit is 10 - 7 = 3.
        int checkDigit = 10 - (weightedDigitSum(number, true) % 10);

        // Normalize checksum when 10
        if ((checkDigit % 10) == 0)
        {
            checkDigit = 0;
        }

        return checkDigit;
    }

    public static boolean isValid(String number)
    {
        // Here the rightmost digit is the check digit, so it is not doubled; 79927398713 sums to
        // 70.
        return (weightedDigitSum(number, false) % 10) == 0;
    }

    private static int weightedDigitSum(String number, boolean requiresCheckDigit)
    {
        // An empty string skips the loop and sums to 0; any non-digit character throws
        // NumberFormatException.
        int offset = number.length() - 1;

        /*
        ** Accumulate the doubled digits of the number.
         */
        int sumOfEvenDigits = 0;

        /*
        ** Accumulate the digits of the number that are not doubled.
         */
        int sumOfOddDigits = 0;

        for (int i = offset; i >= 0; i--)
        {
            // Get nth digit counting from right to left
            int digit = Integer.parseInt(number.substring(i, i + 1));

            /*
            ** We require every second digit to be doubled. When digit is doubled, if
            ** it is greater than 9, then the digits of the number are added.
             */
            if (requiresCheckDigit)
            {
                digit *= 2;

                if (digit > 9)
                {
                    // For doubled values 10 to 18 this equals the digit sum, e.g. 16 gives 7.
                    digit = (digit % 10) + 1;
                }

                sumOfEvenDigits += digit;
                requiresCheckDigit = !requiresCheckDigit;
            }
            else
            {
                sumOfOddDigits += digit;
                requiresCheckDigit = !requiresCheckDigit;
            }
        }

        return sumOfEvenDigits + sumOfOddDigits;
    }
}
