/*
 * Decides whether ads may be shown by checking if the current time is after a fixed date that is
 * parsed again on each call.
 */
package addiction.freeporn.habit;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils{
    public static boolean isEnableshow(){
        boolean isEnable = false;
        Date actual = new Date(System.currentTimeMillis());
        try {
            Date date = new SimpleDateFormat("dd/MM/yyyy").parse("17/11/2017");
            isEnable = actual.after(date);
        } catch (ParseException e) {
            // If parsing fails, the result stays false, so ads stay hidden.
            e.printStackTrace();
        }

        return isEnable;
    }
}
