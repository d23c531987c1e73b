package places.ui;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.time.DayOfWeek;

/**
 * Thin wrappers over platform calls.
 */
public abstract class ViewUtils {
   public static int wednesdayOrdinal() {
      return DayOfWeek.WEDNESDAY.ordinal();
   }

   public static void clipOutRect(Canvas canvas, RectF rect) {
      canvas.clipOutRect(rect);
   }

   public static void disableAutofill(EditText editText) {
      // 2 is IMPORTANT_FOR_AUTOFILL_NO.
      editText.setImportantForAutofill(2);
   }

   public static void setInterWordJustification(TextView textView) {
      // 1 is JUSTIFICATION_MODE_INTER_WORD.
      textView.setJustificationMode(1);
   }

   public static void enableAutofill(TextInputLayout layout) {
      // 1 is IMPORTANT_FOR_AUTOFILL_YES.
      layout.setImportantForAutofill(1);
   }

   public static int thursdayOrdinal() {
      return DayOfWeek.THURSDAY.ordinal();
   }
}
