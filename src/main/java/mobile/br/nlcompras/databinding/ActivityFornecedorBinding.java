/*
 * Wraps the activity_fornecedor layout: a RelativeLayout root holding a ListView, a Toolbar and a
 * TextView. inflate builds the view tree and hands its root to bind. bind fills the fields only
 * after all three views are found, and otherwise names the first missing id in a
 * NullPointerException.
 */
package mobile.br.nlcompras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobile.br.nlcompras.R;

/**
 * Classe de ligação com o layout {@code activity_fornecedor.xml}.
 */
public final class ActivityFornecedorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvListaFornecedor;

  /**
   * Resolved from R.id.tb_main, not from an id named tbMain.
   */
  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final TextView textView3;

  private ActivityFornecedorBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView lvListaFornecedor, @NonNull Toolbar tbMain, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.lvListaFornecedor = lvListaFornecedor;
    this.tbMain = tbMain;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFornecedorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not added to any ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFornecedorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root itself because attaching is false; addView then
    // attaches it only on request.
    View root = inflater.inflate(R.layout.activity_fornecedor, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFornecedorBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.lvListaFornecedor;
      ListView lvListaFornecedor = ViewBindings.findChildViewById(rootView, id);
      if (lvListaFornecedor == null) {
        break missingId;
      }

      // Any view with this id must be an androidx Toolbar, because the lookup result is cast to
      // that type on assignment.
      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast to RelativeLayout is the only check on the root itself; the lookups only examine
      // views below it.
      return new ActivityFornecedorBinding((RelativeLayout) rootView, lvListaFornecedor, tbMain,
          textView3);
    }
    // Reached only through break, so id holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
