/*
 * Gives typed access to the two views of the dialog_pesquisa layout, rooted at a RelativeLayout.
 * inflate creates the layout and hands it to bind. bind finds edtFiltro and then lvResultado by
 * id, building the binding only if both exist and otherwise throwing with the name of the missing
 * id.
 */
package mobile.br.nlcompras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobile.br.nlcompras.R;

public final class DialogPesquisaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtFiltro;

  @NonNull
  public final ListView lvResultado;

  private DialogPesquisaBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtFiltro,
      @NonNull ListView lvResultado) {
    this.rootView = rootView;
    this.edtFiltro = edtFiltro;
    this.lvResultado = lvResultado;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPesquisaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPesquisaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout root. Attaching is done by
    // addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pesquisa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPesquisaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that isn't found.
    int id;
    missingId: {
      id = R.id.edtFiltro;
      // If edtFiltro is missing, lvResultado is not looked up and the error names edtFiltro.
      EditText edtFiltro = ViewBindings.findChildViewById(rootView, id);
      if (edtFiltro == null) {
        break missingId;
      }

      id = R.id.lvResultado;
      ListView lvResultado = ViewBindings.findChildViewById(rootView, id);
      if (lvResultado == null) {
        break missingId;
      }

      return new DialogPesquisaBinding((RelativeLayout) rootView, edtFiltro, lvResultado);
    }
    // Here id is whichever of the two ids failed, converted to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
