package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DrawableHelper {
    /**
     * Appends a suffix to the label when it contains the first marker and neither of the two others.
     */
    public static String appendSuffix(String label) {
        String base = StringDecoder.decode(
                new byte[] {  },
                new byte[] {  }
        );

        if (label.contains(base) &&
                !label.contains(StringDecoder.decode(
                        new byte[] {  },
                        new byte[] {  }))
                && !label.contains(StringDecoder.decode(
                new byte[] {  },
                new byte[] {  }))) {
            label+=StringDecoder.decode(
                    new byte[] {  },
                    new byte[] {  }
            );
        }
        return label;
    }

    /**
     * Loads a drawable by resource id and sets its bounds to its intrinsic size.
     */
    public static Drawable loadDrawable(Context context, int drawableId) {
        Drawable drawable = context.getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
