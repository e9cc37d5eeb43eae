/*
 * Binds the views of R.layout.activity_pedido_antigo to typed fields. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up ten child views by id in a fixed order,
 * and it calls the private constructor only after every lookup succeeds, so no instance ever holds
 * a missing view. getRoot gives back the ScrollView that bind received.
 */
package mobile.br.nlcompras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobile.br.nlcompras.R;

/**
 * Typed view references for R.layout.activity_pedido_antigo, a ScrollView holding the single-item
 * order form. Every field is required and never null after bind.
 */
public final class ActivityPedidoAntigoBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final Button btnSalvar;

  @NonNull
  public final Button btnSalvarEnviar;

  @NonNull
  public final EditText edtDataSaida;

  @NonNull
  public final EditText edtQtde;

  @NonNull
  public final ImageButton ibData;

  @NonNull
  public final Spinner spClassificacao;

  @NonNull
  public final TextView tvClassificacao;

  @NonNull
  public final TextView tvCliente;

  @NonNull
  public final TextView tvProduto;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all ten
   * views are found.
   */
  private ActivityPedidoAntigoBinding(@NonNull ScrollView rootView, @NonNull Button btnCancelar,
      @NonNull Button btnSalvar, @NonNull Button btnSalvarEnviar, @NonNull EditText edtDataSaida,
      @NonNull EditText edtQtde, @NonNull ImageButton ibData, @NonNull Spinner spClassificacao,
      @NonNull TextView tvClassificacao, @NonNull TextView tvCliente, @NonNull TextView tvProduto) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.btnSalvar = btnSalvar;
    this.btnSalvarEnviar = btnSalvarEnviar;
    this.edtDataSaida = edtDataSaida;
    this.edtQtde = edtQtde;
    this.ibData = ibData;
    this.spClassificacao = spClassificacao;
    this.tvClassificacao = tvClassificacao;
    this.tvCliente = tvCliente;
    this.tvProduto = tvProduto;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers can use ScrollView methods
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityPedidoAntigoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPedidoAntigoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added by hand below, so attaching
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pedido_antigo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to the parent before bind runs, so if a view is missing the exception is
    // thrown with the root already attached.
    return bind(root);
  }

  /**
   * Accepts any root, whether inflated here or elsewhere. ViewBindings.findChildViewById searches
   * below that root for each id.
   */
  @NonNull
  public static ActivityPedidoAntigoBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its id kept for the error below.
    int id;
    // id is overwritten before each lookup, so after a break it holds the id of the view that came
    // back null, and no later view is looked up. For example, if edtQtde is missing, the search
    // stops after edtDataSaida with id equal to R.id.edtQtde.
    missingId: {
      id = R.id.btnCancelar;
      Button btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btnSalvar;
      Button btnSalvar = ViewBindings.findChildViewById(rootView, id);
      if (btnSalvar == null) {
        break missingId;
      }

      id = R.id.btnSalvarEnviar;
      Button btnSalvarEnviar = ViewBindings.findChildViewById(rootView, id);
      if (btnSalvarEnviar == null) {
        break missingId;
      }

      id = R.id.edtDataSaida;
      EditText edtDataSaida = ViewBindings.findChildViewById(rootView, id);
      if (edtDataSaida == null) {
        break missingId;
      }

      id = R.id.edtQtde;
      EditText edtQtde = ViewBindings.findChildViewById(rootView, id);
      if (edtQtde == null) {
        break missingId;
      }

      id = R.id.ibData;
      ImageButton ibData = ViewBindings.findChildViewById(rootView, id);
      if (ibData == null) {
        break missingId;
      }

      id = R.id.spClassificacao;
      Spinner spClassificacao = ViewBindings.findChildViewById(rootView, id);
      if (spClassificacao == null) {
        break missingId;
      }

      id = R.id.tvClassificacao;
      TextView tvClassificacao = ViewBindings.findChildViewById(rootView, id);
      if (tvClassificacao == null) {
        break missingId;
      }

      id = R.id.tvCliente;
      TextView tvCliente = ViewBindings.findChildViewById(rootView, id);
      if (tvCliente == null) {
        break missingId;
      }

      id = R.id.tvProduto;
      TextView tvProduto = ViewBindings.findChildViewById(rootView, id);
      if (tvProduto == null) {
        break missingId;
      }

      // A layout root other than ScrollView fails this cast.
      return new ActivityPedidoAntigoBinding((ScrollView) rootView, btnCancelar, btnSalvar,
          btnSalvarEnviar, edtDataSaida, edtQtde, ibData, spClassificacao, tvClassificacao,
          tvCliente, tvProduto);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/edtQtde, so
    // the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks one of these ids breaks at bind time, not at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
