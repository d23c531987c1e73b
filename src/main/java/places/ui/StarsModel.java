/*
 * Value object for a star rating display: whole stars plus an optional half star, with equality
 * over both fields.
 */
package places.ui;

public final class StarsModel {
   public final int numWholeStars;
   public final boolean showHalfStar;

   public StarsModel(int numWholeStars, boolean showHalfStar) {
      this.numWholeStars = numWholeStars;
      this.showHalfStar = showHalfStar;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StarsModel)) {
         return false;
      } else {
         StarsModel model = (StarsModel)other;
         return this.numWholeStars != model.numWholeStars ? false : this.showHalfStar == model.showHalfStar;
      }
   }

   @Override
   public final int hashCode() {
      // Same mix as 31*a+b; for example, (3, true) gives 3*31 + 1231 = 1324, since
      // Boolean.hashCode(true) is 1231.
      return Boolean.hashCode(this.showHalfStar) + Integer.hashCode(this.numWholeStars) * 31;
   }

   @Override
   public final String toString() {
      int numWholeStars = this.numWholeStars;
      int length = String.valueOf(numWholeStars).length();
      boolean showHalfStar = this.showHalfStar;
      // The constant 40 is the 25 characters of "StarsModel(numWholeStars=" plus the 15 of ",
      // showHalfStar=", and the +1 below covers the closing parenthesis.
      int capacity = length + 40 + String.valueOf(showHalfStar).length();
      return new StringBuilder(capacity + 1).append("StarsModel(numWholeStars=").append(numWholeStars).append(", showHalfStar=").append(showHalfStar).append(")").toString();
   }
}
