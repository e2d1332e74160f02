package sellevex.screenmirroring.SimpleLoader;

import android.content.Context;

import sellevex.screenmirroring.R;

/**
 * Holds the colour that SimpleArcDialog draws its arc in.
 */
public class ArcConfiguration {

    final int color;

    public ArcConfiguration(Context context) {
        color = context.getResources().getColor(R.color.arc);
    }
}
