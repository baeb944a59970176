/*
 * Abstract data binding for the speed test screen: it keeps final references to eight layout
 * views, including the start button, progress bar, result texts and history list, and a
 * SpeedTestActivity variable set through setActivity.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.blinkt.openvpn.activities.SpeedTestActivity;

public abstract class SpeedTestActivityBinding extends ViewDataBinding {
  public final TextView downloadText;

  public final TextView uploadText;

  public final RelativeLayout header;

  public final LinearLayout resultsLayout;

  public final LinearLayout root;

  public final RecyclerView historyList;

  public final ProgressBar progressBar;

  public final ImageView startButton;

  protected SpeedTestActivity mActivity;

  /**
   * Parameter order differs from field declaration order; each view is stored in the field of its
   * own name, and the two TextView parameters, downloadText then uploadText, would swap silently
   * if passed the other way.
   */
  protected SpeedTestActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, LinearLayout resultsLayout, ProgressBar progressBar,
      RecyclerView historyList, ImageView startButton, RelativeLayout header, TextView downloadText,
      TextView uploadText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.resultsLayout = resultsLayout;
    this.progressBar = progressBar;
    this.historyList = historyList;
    this.startButton = startButton;
    this.header = header;
    this.downloadText = downloadText;
    this.uploadText = uploadText;
  }

  public abstract void setActivity(SpeedTestActivity activity);
}
