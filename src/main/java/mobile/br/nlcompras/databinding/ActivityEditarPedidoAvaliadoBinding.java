/*
 * Exposes fifteen views of the activity_editar_pedido_avaliado layout, whose root is a ScrollView,
 * as final typed fields: two buttons, two EditTexts, a Guideline, a LinearLayout, a Spinner, a
 * Toolbar and seven TextViews. The inflate overloads build the tree and call bind. bind resolves
 * each id under the root in declaration order and returns a binding only when all fifteen are
 * found. The first missing id ends the lookup and is reported by name in a NullPointerException,
 * so later ids are never checked.
 */
package mobile.br.nlcompras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobile.br.nlcompras.R;

public final class ActivityEditarPedidoAvaliadoBinding implements ViewBinding {
  /**
   * Private; the root is reached through getRoot, which returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final Button btnEnvioPost;

  @NonNull
  public final EditText edtQtde;

  @NonNull
  public final EditText edtQtdeEstoque;

  /**
   * A Guideline is a ConstraintLayout helper, but bind still requires it to be present under the
   * root like any visible view.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final Spinner spClassificacao;

  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final TextView tvClassificacao2;

  @NonNull
  public final TextView tvEmpresa;

  @NonNull
  public final TextView tvEstoque;

  @NonNull
  public final TextView tvLabelQtde;

  @NonNull
  public final TextView tvPedido;

  @NonNull
  public final TextView tvProduto;

  @NonNull
  public final TextView tvTitulo;

  private ActivityEditarPedidoAvaliadoBinding(@NonNull ScrollView rootView,
      @NonNull Button btnCancelar, @NonNull Button btnEnvioPost, @NonNull EditText edtQtde,
      @NonNull EditText edtQtdeEstoque, @NonNull Guideline guideline3,
      @NonNull LinearLayout linearLayout4, @NonNull Spinner spClassificacao, @NonNull Toolbar tbMain,
      @NonNull TextView tvClassificacao2, @NonNull TextView tvEmpresa, @NonNull TextView tvEstoque,
      @NonNull TextView tvLabelQtde, @NonNull TextView tvPedido, @NonNull TextView tvProduto,
      @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.btnEnvioPost = btnEnvioPost;
    this.edtQtde = edtQtde;
    this.edtQtdeEstoque = edtQtdeEstoque;
    this.guideline3 = guideline3;
    this.linearLayout4 = linearLayout4;
    this.spClassificacao = spClassificacao;
    this.tbMain = tbMain;
    this.tvClassificacao2 = tvClassificacao2;
    this.tvEmpresa = tvEmpresa;
    this.tvEstoque = tvEstoque;
    this.tvLabelQtde = tvLabelQtde;
    this.tvPedido = tvPedido;
    this.tvProduto = tvProduto;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditarPedidoAvaliadoBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the root's layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditarPedidoAvaliadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the ScrollView itself, not parent; when attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_editar_pedido_avaliado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditarPedidoAvaliadoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnCancelar;
      Button btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btnEnvioPost;
      Button btnEnvioPost = ViewBindings.findChildViewById(rootView, id);
      if (btnEnvioPost == null) {
        break missingId;
      }

      id = R.id.edtQtde;
      EditText edtQtde = ViewBindings.findChildViewById(rootView, id);
      if (edtQtde == null) {
        break missingId;
      }

      id = R.id.edtQtdeEstoque;
      EditText edtQtdeEstoque = ViewBindings.findChildViewById(rootView, id);
      if (edtQtdeEstoque == null) {
        break missingId;
      }

      id = R.id.guideline3;
      // findChildViewById is generic, so a view with this id of a different class throws
      // ClassCastException at this assignment rather than the NullPointerException below.
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.spClassificacao;
      Spinner spClassificacao = ViewBindings.findChildViewById(rootView, id);
      if (spClassificacao == null) {
        break missingId;
      }

      // The resource id is tb_main while the field is tbMain.
      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      id = R.id.tvClassificacao2;
      TextView tvClassificacao2 = ViewBindings.findChildViewById(rootView, id);
      if (tvClassificacao2 == null) {
        break missingId;
      }

      id = R.id.tvEmpresa;
      TextView tvEmpresa = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpresa == null) {
        break missingId;
      }

      id = R.id.tvEstoque;
      TextView tvEstoque = ViewBindings.findChildViewById(rootView, id);
      if (tvEstoque == null) {
        break missingId;
      }

      id = R.id.tvLabelQtde;
      TextView tvLabelQtde = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelQtde == null) {
        break missingId;
      }

      id = R.id.tvPedido;
      TextView tvPedido = ViewBindings.findChildViewById(rootView, id);
      if (tvPedido == null) {
        break missingId;
      }

      id = R.id.tvProduto;
      TextView tvProduto = ViewBindings.findChildViewById(rootView, id);
      if (tvProduto == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException when bind is handed a root of another type.
      return new ActivityEditarPedidoAvaliadoBinding((ScrollView) rootView, btnCancelar,
          btnEnvioPost, edtQtde, edtQtdeEstoque, guideline3, linearLayout4, spClassificacao, tbMain,
          tvClassificacao2, tvEmpresa, tvEstoque, tvLabelQtde, tvPedido, tvProduto, tvTitulo);
    }
    // Example: if the layout lacks tvPedido but has every earlier view, id holds R.id.tvPedido
    // here, and tvProduto and tvTitulo are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
