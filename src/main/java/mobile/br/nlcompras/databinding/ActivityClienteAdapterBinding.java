/*
 * Binds the two TextViews of the activity_cliente_adapter layout, rooted at a RelativeLayout, to
 * final fields. inflate builds the view tree and passes its root to bind, which must find both
 * views or throw.
 */
package mobile.br.nlcompras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobile.br.nlcompras.R;

public final class ActivityClienteAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCliente;

  @NonNull
  public final TextView tvCodigo;

  private ActivityClienteAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCliente, @NonNull TextView tvCodigo) {
    this.rootView = rootView;
    this.tvCliente = tvCliente;
    this.tvCodigo = tvCodigo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClienteAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClienteAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand with addView so that root stays the inflated
    // RelativeLayout that bind casts; with true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_cliente_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClienteAdapterBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tvCliente;
      TextView tvCliente = ViewBindings.findChildViewById(rootView, id);
      if (tvCliente == null) {
        break missingId;
      }

      // Reached only when tvCliente was found; if tvCodigo is missing, id now holds R.id.tvCodigo
      // and the exception names it.
      id = R.id.tvCodigo;
      TextView tvCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigo == null) {
        break missingId;
      }

      // Casting fails with ClassCastException unless rootView is a RelativeLayout.
      return new ActivityClienteAdapterBinding((RelativeLayout) rootView, tvCliente, tvCodigo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
