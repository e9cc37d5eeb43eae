/*
 * Maps the activity_ordem_compra layout onto a RelativeLayout root and eleven child views: a
 * button, a text field, two LinearLayouts, a list, two spinners, a toolbar and three text views.
 * inflate builds the tree and passes its root to bind. bind resolves the eleven ids in a fixed
 * order and calls the private constructor only when all are present. The first absent id ends the
 * lookup and is thrown as a NullPointerException with its resource name. Every field is final and
 * public, so callers reach the views directly through the instance.
 */
package mobile.br.nlcompras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobile.br.nlcompras.R;

/**
 * Classe de ligação com o layout {@code activity_ordem_compra.xml}.
 */
public final class ActivityOrdemCompraBinding implements ViewBinding {
  /**
   * RelativeLayout root returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAtualizar;

  @NonNull
  public final EditText edtFiltro;

  /**
   * llFiltroComprador and llfiltro are two separate views with two separate ids; only the letters
   * after ll tell them apart.
   */
  @NonNull
  public final LinearLayout llFiltroComprador;

  @NonNull
  public final LinearLayout llfiltro;

  @NonNull
  public final ListView lvLista;

  /**
   * spComprador and spLista are distinct Spinners, found under R.id.spComprador and R.id.spLista.
   */
  @NonNull
  public final Spinner spComprador;

  @NonNull
  public final Spinner spLista;

  /**
   * Found under R.id.tb_main.
   */
  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvComprador;

  private ActivityOrdemCompraBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAtualizar, @NonNull EditText edtFiltro,
      @NonNull LinearLayout llFiltroComprador, @NonNull LinearLayout llfiltro,
      @NonNull ListView lvLista, @NonNull Spinner spComprador, @NonNull Spinner spLista,
      @NonNull Toolbar tbMain, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView tvComprador) {
    this.rootView = rootView;
    this.btnAtualizar = btnAtualizar;
    this.edtFiltro = edtFiltro;
    this.llFiltroComprador = llFiltroComprador;
    this.llfiltro = llfiltro;
    this.lvLista = lvLista;
    this.spComprador = spComprador;
    this.spLista = spLista;
    this.tbMain = tbMain;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tvComprador = tvComprador;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrdemCompraBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrdemCompraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so that inflate returns the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_ordem_compra, parent, false);
    if (attachToParent) {
      // Needs a parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrdemCompraBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // There are eleven sequential checks; the earliest missing id in this order is the one named
      // in the exception.
      id = R.id.btnAtualizar;
      Button btnAtualizar = ViewBindings.findChildViewById(rootView, id);
      if (btnAtualizar == null) {
        break missingId;
      }

      // Must be an EditText in the layout, because the lookup result is cast to this variable's
      // type.
      id = R.id.edtFiltro;
      EditText edtFiltro = ViewBindings.findChildViewById(rootView, id);
      if (edtFiltro == null) {
        break missingId;
      }

      id = R.id.llFiltroComprador;
      LinearLayout llFiltroComprador = ViewBindings.findChildViewById(rootView, id);
      if (llFiltroComprador == null) {
        break missingId;
      }

      // The lowercase id llfiltro is matched exactly; R.id.llFiltroComprador is a different id.
      id = R.id.llfiltro;
      LinearLayout llfiltro = ViewBindings.findChildViewById(rootView, id);
      if (llfiltro == null) {
        break missingId;
      }

      id = R.id.lvLista;
      ListView lvLista = ViewBindings.findChildViewById(rootView, id);
      if (lvLista == null) {
        break missingId;
      }

      id = R.id.spComprador;
      Spinner spComprador = ViewBindings.findChildViewById(rootView, id);
      if (spComprador == null) {
        break missingId;
      }

      id = R.id.spLista;
      Spinner spLista = ViewBindings.findChildViewById(rootView, id);
      if (spLista == null) {
        break missingId;
      }

      // Uses the underscored id tb_main.
      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tvComprador;
      TextView tvComprador = ViewBindings.findChildViewById(rootView, id);
      if (tvComprador == null) {
        break missingId;
      }

      // All eleven views were found; the cast to RelativeLayout is the last step that can fail.
      return new ActivityOrdemCompraBinding((RelativeLayout) rootView, btnAtualizar, edtFiltro,
          llFiltroComprador, llfiltro, lvLista, spComprador, spLista, tbMain, textView5, textView6,
          tvComprador);
    }
    // Example: if llfiltro is the first id not found, the three earlier lookups succeed, id holds
    // R.id.llfiltro, and the message ends with mobile.br.nlcompras:id/llfiltro.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
