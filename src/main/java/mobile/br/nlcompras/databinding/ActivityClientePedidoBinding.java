/*
 * Gives typed access to the Button, EditText, ListView, Toolbar and TextView of the
 * activity_cliente_pedido layout, whose root is a RelativeLayout. inflate creates the view tree
 * and delegates to bind. bind searches under the root for each id in order and either returns a
 * binding holding all five views or throws NullPointerException for the first absent one.
 */
package mobile.br.nlcompras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobile.br.nlcompras.R;

public final class ActivityClientePedidoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAtualizar;

  @NonNull
  public final EditText edtFiltro;

  /**
   * Typed as ListView; a view with this id of another class throws ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final ListView lvListaClientes;

  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final TextView textView3;

  private ActivityClientePedidoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAtualizar, @NonNull EditText edtFiltro, @NonNull ListView lvListaClientes,
      @NonNull Toolbar tbMain, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.btnAtualizar = btnAtualizar;
    this.edtFiltro = edtFiltro;
    this.lvListaClientes = lvListaClientes;
    this.tbMain = tbMain;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientePedidoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientePedidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding root to parent afterwards keeps the returned view the
    // RelativeLayout itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cliente_pedido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientePedidoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnAtualizar;
      Button btnAtualizar = ViewBindings.findChildViewById(rootView, id);
      if (btnAtualizar == null) {
        break missingId;
      }

      id = R.id.edtFiltro;
      EditText edtFiltro = ViewBindings.findChildViewById(rootView, id);
      if (edtFiltro == null) {
        break missingId;
      }

      id = R.id.lvListaClientes;
      ListView lvListaClientes = ViewBindings.findChildViewById(rootView, id);
      if (lvListaClientes == null) {
        break missingId;
      }

      // The lookup uses id tb_main even though the field is tbMain.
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

      // Only reached when all five lookups succeeded, so every argument is non-null; the
      // RelativeLayout cast throws if the root is another view type.
      return new ActivityClientePedidoBinding((RelativeLayout) rootView, btnAtualizar, edtFiltro,
          lvListaClientes, tbMain, textView3);
    }
    // Example: a layout lacking lvListaClientes leaves id at R.id.lvListaClientes, and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
