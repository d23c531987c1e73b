package places.ui;

import java.time.DayOfWeek;

import app.handler.z_2;

// Lookup tables from enum ordinals to switch case labels.
public abstract class EnumSwitchMaps {
   public static final int[] $SwitchMap$places$ui$OpenStatus;
   public static final int[] $SwitchMap$java$time$DayOfWeek;

   static {
      // Slots are OpenStatus ordinals: 1 OPEN_NOW, 3 CLOSED, 2 OPEN_24_HOURS, 4
      // TEMPORARILY_CLOSED, 5 PERMANENTLY_CLOSED, 0 UNKNOWN. Case labels start at 1, so a slot
      // left at 0 falls to the default case.
      int[] openStatusMap = new int[OpenStatus.values().length];
      try {
         openStatusMap[1] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         openStatusMap[3] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         openStatusMap[2] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         openStatusMap[4] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         openStatusMap[5] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         openStatusMap[0] = 6;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$places$ui$OpenStatus = openStatusMap;
      // Indexed by each day's ordinal, with labels 1 for Monday through 7 for Sunday. ViewUtils
      // supplies the Wednesday and Thursday ordinals.
      int[] dayOfWeekMap = new int[DayOfWeek.values().length];
      try {
         DayOfWeek day = DayOfWeek.MONDAY;
         dayOfWeekMap[z_2.B()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         DayOfWeek day = DayOfWeek.TUESDAY;
         dayOfWeekMap[z_2.D()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         DayOfWeek day = DayOfWeek.WEDNESDAY;
         dayOfWeekMap[ViewUtils.wednesdayOrdinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         DayOfWeek day = DayOfWeek.THURSDAY;
         dayOfWeekMap[ViewUtils.thursdayOrdinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         DayOfWeek day = DayOfWeek.FRIDAY;
         dayOfWeekMap[z_2.a()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         DayOfWeek day = DayOfWeek.SATURDAY;
         dayOfWeekMap[z_2.v()] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
         DayOfWeek day = DayOfWeek.SUNDAY;
         dayOfWeekMap[z_2.y()] = 7;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$java$time$DayOfWeek = dayOfWeekMap;
   }
}
