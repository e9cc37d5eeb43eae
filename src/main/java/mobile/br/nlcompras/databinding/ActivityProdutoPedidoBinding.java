package mobile.br.nlcompras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobile.br.nlcompras.R;

/**
 * Typed view references for R.layout.activity_produto_pedido: the title, the filter field, the
 * list of orders grouped by product and the approve-all and send buttons, all required.
 */
public final class ActivityProdutoPedidoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAprovarTodos;

  @NonNull
  public final Button btnEnviar;

  @NonNull
  public final EditText edtFiltro;

  @NonNull
  public final RecyclerView rvListaProduto;

  @NonNull
  public final TextView tvTitulo;

  private ActivityProdutoPedidoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btAprovarTodos, @NonNull Button btnEnviar, @NonNull EditText edtFiltro,
      @NonNull RecyclerView rvListaProduto, @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.btAprovarTodos = btAprovarTodos;
    this.btnEnviar = btnEnviar;
    this.edtFiltro = edtFiltro;
    this.rvListaProduto = rvListaProduto;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProdutoPedidoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProdutoPedidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added by hand below, so attaching
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_produto_pedido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProdutoPedidoBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btAprovarTodos;
      Button btAprovarTodos = ViewBindings.findChildViewById(rootView, id);
      if (btAprovarTodos == null) {
        break missingId;
      }

      id = R.id.btnEnviar;
      Button btnEnviar = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviar == null) {
        break missingId;
      }

      id = R.id.edtFiltro;
      EditText edtFiltro = ViewBindings.findChildViewById(rootView, id);
      if (edtFiltro == null) {
        break missingId;
      }

      id = R.id.rvListaProduto;
      RecyclerView rvListaProduto = ViewBindings.findChildViewById(rootView, id);
      if (rvListaProduto == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // A layout root other than LinearLayout fails this cast.
      return new ActivityProdutoPedidoBinding((LinearLayout) rootView, btAprovarTodos, btnEnviar,
          edtFiltro, rvListaProduto, tvTitulo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
