/*
 * Binds the views of the fragment_produto_pedido layout, rooted at a ConstraintLayout, to typed
 * final fields. inflate creates the layout and forwards its root to bind. bind searches for five
 * required children by id in order, from guideline2 through rvlistaProduto. It constructs the
 * binding through the private constructor when all are found and throws a NullPointerException
 * naming the first missing id otherwise.
 */
package mobile.br.nlcompras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobile.br.nlcompras.R;

public final class FragmentProdutoPedidoBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout. bind casts the supplied root only after all five
   * children were found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivTodos;

  @NonNull
  public final RecyclerView rvFiltroFamilia;

  @NonNull
  public final RecyclerView rvFiltroLetra;

  @NonNull
  public final RecyclerView rvlistaProduto;

  private FragmentProdutoPedidoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull ImageView ivTodos,
      @NonNull RecyclerView rvFiltroFamilia, @NonNull RecyclerView rvFiltroLetra,
      @NonNull RecyclerView rvlistaProduto) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.ivTodos = ivTodos;
    this.rvFiltroFamilia = rvFiltroFamilia;
    this.rvFiltroLetra = rvFiltroLetra;
    this.rvlistaProduto = rvlistaProduto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProdutoPedidoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, giving back a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProdutoPedidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the inflater returns the layout's own root, which is the view bind
    // searches. A non-null parent only supplies layout params here, and the addView below attaches
    // the root when attachToParent is true, requiring parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_produto_pedido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProdutoPedidoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that isn't found.
    int id;
    missingId: {
      // A Guideline is a View, so it is looked up and required like any other child; if it is
      // absent, bind fails before checking ivTodos.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivTodos;
      ImageView ivTodos = ViewBindings.findChildViewById(rootView, id);
      if (ivTodos == null) {
        break missingId;
      }

      id = R.id.rvFiltroFamilia;
      RecyclerView rvFiltroFamilia = ViewBindings.findChildViewById(rootView, id);
      if (rvFiltroFamilia == null) {
        break missingId;
      }

      id = R.id.rvFiltroLetra;
      RecyclerView rvFiltroLetra = ViewBindings.findChildViewById(rootView, id);
      if (rvFiltroLetra == null) {
        break missingId;
      }

      id = R.id.rvlistaProduto;
      RecyclerView rvlistaProduto = ViewBindings.findChildViewById(rootView, id);
      if (rvlistaProduto == null) {
        break missingId;
      }

      // Reached only when every one of the five lookups returned a view.
      return new FragmentProdutoPedidoBinding((ConstraintLayout) rootView, guideline2, ivTodos,
          rvFiltroFamilia, rvFiltroLetra, rvlistaProduto);
    }
    // Example: with guideline2 and ivTodos present but rvFiltroFamilia absent, id holds
    // R.id.rvFiltroFamilia, and the message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
