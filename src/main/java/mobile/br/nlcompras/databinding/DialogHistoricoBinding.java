/*
 * Maps the views of the dialog_historico layout, whose root is a RelativeLayout, onto typed
 * fields. The inflate overloads create the layout and forward its root to bind. bind finds eight
 * required children by id, one after another, and stops at the first one missing. A complete set
 * yields a binding through the private constructor. A gap yields a NullPointerException whose
 * message names the missing resource.
 */
package mobile.br.nlcompras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobile.br.nlcompras.R;

public final class DialogHistoricoBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout. bind casts the given root to RelativeLayout only
   * once every child lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnVoltar;

  @NonNull
  public final LinearLayout headerlista;

  @NonNull
  public final ListView lvLista;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvTitulo;

  private DialogHistoricoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnVoltar,
      @NonNull LinearLayout headerlista, @NonNull ListView lvLista, @NonNull TextView textView13,
      @NonNull TextView textView15, @NonNull TextView textView17, @NonNull TextView textView7,
      @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.btnVoltar = btnVoltar;
    this.headerlista = headerlista;
    this.lvLista = lvLista;
    this.textView13 = textView13;
    this.textView15 = textView15;
    this.textView17 = textView17;
    this.textView7 = textView7;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistoricoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistoricoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the layout root itself and not parent. The manual
    // addView below then performs the attachment, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_historico, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHistoricoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that isn't found.
    int id;
    missingId: {
      // Checks run in this fixed sequence, and id always holds the id of the lookup just
      // attempted. That value is what the error message reports.
      id = R.id.btnVoltar;
      Button btnVoltar = ViewBindings.findChildViewById(rootView, id);
      if (btnVoltar == null) {
        break missingId;
      }

      id = R.id.headerlista;
      LinearLayout headerlista = ViewBindings.findChildViewById(rootView, id);
      if (headerlista == null) {
        break missingId;
      }

      id = R.id.lvLista;
      ListView lvLista = ViewBindings.findChildViewById(rootView, id);
      if (lvLista == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // Only reachable after all eight lookups produced views.
      return new DialogHistoricoBinding((RelativeLayout) rootView, btnVoltar, headerlista, lvLista,
          textView13, textView15, textView17, textView7, tvTitulo);
    }
    // Example: if btnVoltar, headerlista and lvLista are found but textView13 is not, the message
    // names the textView13 resource and the remaining four ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
