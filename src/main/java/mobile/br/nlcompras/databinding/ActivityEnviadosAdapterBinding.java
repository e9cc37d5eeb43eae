/*
 * Binds the activity_enviados_adapter layout, a RelativeLayout root with an ImageButton, an
 * ImageView and a TextView, to typed fields. inflate inflates the layout and delegates to bind,
 * which requires all three ids under the root and otherwise throws NullPointerException naming the
 * first one missing.
 */
package mobile.br.nlcompras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobile.br.nlcompras.R;

public final class ActivityEnviadosAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as ImageButton; findChildViewById returns an unchecked generic type, so a view of an
   * unrelated class with this id throws ClassCastException in bind.
   */
  @NonNull
  public final ImageButton btnNaoEnviado;

  @NonNull
  public final ImageView ivEnviado;

  @NonNull
  public final TextView listaPedidoStatus;

  private ActivityEnviadosAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnNaoEnviado, @NonNull ImageView ivEnviado,
      @NonNull TextView listaPedidoStatus) {
    this.rootView = rootView;
    this.btnNaoEnviado = btnNaoEnviado;
    this.ivEnviado = ivEnviado;
    this.listaPedidoStatus = listaPedidoStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnviadosAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnviadosAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the RelativeLayout root;
    // attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_enviados_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnviadosAdapterBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnNaoEnviado;
      ImageButton btnNaoEnviado = ViewBindings.findChildViewById(rootView, id);
      if (btnNaoEnviado == null) {
        break missingId;
      }

      id = R.id.ivEnviado;
      ImageView ivEnviado = ViewBindings.findChildViewById(rootView, id);
      if (ivEnviado == null) {
        break missingId;
      }

      id = R.id.listaPedidoStatus;
      TextView listaPedidoStatus = ViewBindings.findChildViewById(rootView, id);
      if (listaPedidoStatus == null) {
        break missingId;
      }

      // Every lookup passed, so all three fields are non-null; the cast fails if rootView is not a
      // RelativeLayout.
      return new ActivityEnviadosAdapterBinding((RelativeLayout) rootView, btnNaoEnviado, ivEnviado,
          listaPedidoStatus);
    }
    // Example: a layout without listaPedidoStatus reaches here with id set to
    // R.id.listaPedidoStatus after the first two lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
