/*
 * Static helpers that each wrap one platform call: DayOfWeek ordinals used by EnumSwitchMaps,
 * clipping a canvas outside a rectangle, autofill importance for input fields, and inter-word text
 * justification.
 */
package places.ui;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.Layout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.time.DayOfWeek;

public abstract class ViewUtils {
   public static int wednesdayOrdinal() {
      return DayOfWeek.WEDNESDAY.ordinal();
   }

   /**
    * Canvas.clipOutRect, the autofill importance setters and setJustificationMode all need API
    * level 26 or later, so callers must check the device level first.
    */
   public static void clipOutRect(Canvas canvas, RectF rect) {
      canvas.clipOutRect(rect);
   }

   public static void disableAutofill(EditText editText) {
      editText.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
   }

   public static void setInterWordJustification(TextView textView) {
      textView.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
   }

   public static void enableAutofill(TextInputLayout layout) {
      layout.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
   }

   public static int thursdayOrdinal() {
      return DayOfWeek.THURSDAY.ordinal();
   }
}
