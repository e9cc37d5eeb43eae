/*
 * Binds the activity_item_compra layout, whose root is a FrameLayout, to ten typed views: a
 * button, a Material floating action button, a LinearLayout, a list, a spinner, a toolbar and four
 * text views. Both inflate overloads converge on bind. bind resolves the ids one after another and
 * builds the binding only when every lookup succeeds. If any lookup fails, it stops at that id and
 * throws a NullPointerException that carries the id's resource name. Fields are final, so a
 * binding never changes which views it refers to.
 */
package mobile.br.nlcompras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mobile.br.nlcompras.R;

/**
 * Classe de ligação com o layout {@code activity_item_compra.xml}.
 */
public final class ActivityItemCompraBinding implements ViewBinding {
  /**
   * FrameLayout root handed back by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnVoltar;

  /**
   * Comes from the Material Components library, so the view found under R.id.fab must be a
   * FloatingActionButton or a subclass.
   */
  @NonNull
  public final FloatingActionButton fab;

  /**
   * A container that is bound like any other view, so its id must exist even when callers only use
   * the children inside it.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ListView lvLista;

  @NonNull
  public final Spinner spTipo;

  /**
   * Resolved from R.id.tb_main.
   */
  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvEmpresa;

  @NonNull
  public final TextView tvProduto;

  @NonNull
  public final TextView tvQuantidade;

  private ActivityItemCompraBinding(@NonNull FrameLayout rootView, @NonNull Button btnVoltar,
      @NonNull FloatingActionButton fab, @NonNull LinearLayout linearLayout2,
      @NonNull ListView lvLista, @NonNull Spinner spTipo, @NonNull Toolbar tbMain,
      @NonNull TextView textView4, @NonNull TextView tvEmpresa, @NonNull TextView tvProduto,
      @NonNull TextView tvQuantidade) {
    this.rootView = rootView;
    this.btnVoltar = btnVoltar;
    this.fab = fab;
    this.linearLayout2 = linearLayout2;
    this.lvLista = lvLista;
    this.spTipo = spTipo;
    this.tbMain = tbMain;
    this.textView4 = textView4;
    this.tvEmpresa = tvEmpresa;
    this.tvProduto = tvProduto;
    this.tvQuantidade = tvQuantidade;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemCompraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller decides later where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemCompraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false because the inflater would otherwise return the parent, and bind needs
    // the FrameLayout root.
    View root = inflater.inflate(R.layout.activity_item_compra, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true would fail, so callers pair true with a real
      // ViewGroup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemCompraBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // The order of these ten checks decides which id is reported when several views are missing;
      // btnVoltar is checked first.
      id = R.id.btnVoltar;
      Button btnVoltar = ViewBindings.findChildViewById(rootView, id);
      if (btnVoltar == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.lvLista;
      ListView lvLista = ViewBindings.findChildViewById(rootView, id);
      if (lvLista == null) {
        break missingId;
      }

      id = R.id.spTipo;
      // A lookup result of the wrong type fails with ClassCastException on assignment, not with
      // the missing-view message.
      Spinner spTipo = ViewBindings.findChildViewById(rootView, id);
      if (spTipo == null) {
        break missingId;
      }

      // The layout id is tb_main, although the field is named tbMain.
      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvEmpresa;
      TextView tvEmpresa = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpresa == null) {
        break missingId;
      }

      id = R.id.tvProduto;
      TextView tvProduto = ViewBindings.findChildViewById(rootView, id);
      if (tvProduto == null) {
        break missingId;
      }

      id = R.id.tvQuantidade;
      TextView tvQuantidade = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantidade == null) {
        break missingId;
      }

      // All ten references are non-null at this point, which is what the @NonNull annotations on
      // the constructor parameters rely on.
      return new ActivityItemCompraBinding((FrameLayout) rootView, btnVoltar, fab, linearLayout2,
          lvLista, spTipo, tbMain, textView4, tvEmpresa, tvProduto, tvQuantidade);
    }
    // Example: if only tvQuantidade is absent, nine lookups succeed, the last one breaks out, and
    // the message ends with mobile.br.nlcompras:id/tvQuantidade.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
