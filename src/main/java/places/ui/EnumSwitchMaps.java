/*
 * Builds two static tables that turn an enum constant's ordinal into a small switch label.
 * OpenStatus constants map to 1–6, and DayOfWeek constants map to 1–7 in Monday-to-Sunday order.
 * Each slot is filled in its own try block, so a constant that cannot be resolved leaves its slot
 * at 0 while the rest still fill. Both tables are set once in the static initializer and are only
 * read by index afterwards.
 */
package places.ui;

import java.time.DayOfWeek;

// Lookup tables from enum ordinals to switch case labels.
public abstract class EnumSwitchMaps {
   public static final int[] $SwitchMap$places$ui$OpenStatus;
   public static final int[] $SwitchMap$java$time$DayOfWeek;

   static {
      // Case labels start at 1, so a slot left at 0 falls to the default case.
      int[] openStatusMap = new int[OpenStatus.values().length];
      try {
         // Labels follow this listing order, not declaration order: OPEN_NOW has ordinal 1 and
         // gets label 1, CLOSED has ordinal 3 and gets label 2, and UNKNOWN has ordinal 0 and gets
         // label 6.
         openStatusMap[OpenStatus.OPEN_NOW.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         openStatusMap[OpenStatus.CLOSED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         openStatusMap[OpenStatus.OPEN_24_HOURS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         openStatusMap[OpenStatus.TEMPORARILY_CLOSED.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         openStatusMap[OpenStatus.PERMANENTLY_CLOSED.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         openStatusMap[OpenStatus.UNKNOWN.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$places$ui$OpenStatus = openStatusMap;
      int[] dayOfWeekMap = new int[DayOfWeek.values().length];
      try {
         dayOfWeekMap[DayOfWeek.MONDAY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         dayOfWeekMap[DayOfWeek.TUESDAY.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         dayOfWeekMap[ViewUtils.wednesdayOrdinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         dayOfWeekMap[ViewUtils.thursdayOrdinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         dayOfWeekMap[DayOfWeek.FRIDAY.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         dayOfWeekMap[DayOfWeek.SATURDAY.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
         dayOfWeekMap[DayOfWeek.SUNDAY.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$java$time$DayOfWeek = dayOfWeekMap;
   }
}
