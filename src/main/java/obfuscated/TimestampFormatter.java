/*
 * Turns epoch milliseconds into a string of year, month, day, the letter T, hour, minute, second
 * and a trailing Z. Each field is read from a Calendar in the default time zone, and every field
 * after the year is zero-padded to two digits.
 */
package obfuscated;

import java.util.Calendar;

/**
 * TimestampFormatter - Responsible for converting a time in milliseconds to a yyyyMMdd'T'HHmmss'Z' string
 */
public class TimestampFormatter {

    public static String formatTimestamp(long tstamp){

        String dateTime = "";
        // Any exception here is printed and replaced by a fixed all-zero value of the same shape.
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(tstamp);
            // The year goes in unpadded, with as many digits as Calendar returns.
            dateTime = "" + calendar.get(Calendar.YEAR);
            /*append month info after constructing date*/
            int month_int = calendar.get(Calendar.MONTH) + 1;
            // Calendar counts months from 0, so the +1 above turns index 0 into 1, which this
            // branch pads to 01.
            if (month_int < 10){
                dateTime = dateTime + "0" + month_int;
            }else{
                dateTime = dateTime + month_int;
            }

            /*append day info */
            int day_int = calendar.get(Calendar.DAY_OF_MONTH);
            if (day_int < 10){
                dateTime = dateTime + "0" + day_int + "T";
            }else{
                dateTime = dateTime + day_int + "T";
            }

            /*append hour info */
            int hour_int = calendar.get(Calendar.HOUR_OF_DAY);
            if (hour_int < 10){
                dateTime = dateTime + "0" + hour_int;
            }else{
                dateTime = dateTime + hour_int;
            }


            /*append min info */
            int min_int = calendar.get(Calendar.MINUTE);

            if (min_int < 10){
                dateTime = dateTime + "0" + min_int;
            }else{
                dateTime = dateTime + min_int;
            }


            /*append sec info */
            int sec_int = calendar.get(Calendar.SECOND);

            if (sec_int < 10){
                dateTime = dateTime + "0" + sec_int;
            }else{
                dateTime = dateTime + sec_int;
            }
            dateTime += "Z";
        }catch (Exception e) { e.printStackTrace();dateTime = "00000000T000000Z";}
        return dateTime;
    }
}
