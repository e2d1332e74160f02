package sellevex.screenmirroring.SimpleLoader;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A loader with no title: a spinning arc in the colour of the configuration it was last given.
 */
public class SimpleArcDialog extends Dialog {

    private final ProgressBar arc;
    private ArcConfiguration configuration;

    public SimpleArcDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        arc = new ProgressBar(context);
        arc.setIndeterminate(true);
        setContentView(arc);
    }

    public void setConfiguration(ArcConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    protected void onStart() {
        super.onStart();
        arc.setIndeterminateTintList(ColorStateList.valueOf(configuration.color));
    }
}
