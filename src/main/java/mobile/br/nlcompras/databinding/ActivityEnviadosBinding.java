/*
 * Keeps typed references to the root ConstraintLayout and six views of the activity_enviados
 * layout. Both inflate overloads end in bind, and callers can also pass an existing view tree to
 * bind directly. bind resolves every id before it calls the private constructor, so a returned
 * instance has all six fields set. The first id that cannot be found raises a NullPointerException
 * instead. All fields are final and are assigned once.
 */
package mobile.br.nlcompras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobile.br.nlcompras.R;

/**
 * Classe de ligação com o layout {@code activity_enviados.xml}.
 */
public final class ActivityEnviadosBinding implements ViewBinding {
  /**
   * Root of the tree given to bind, kept with its concrete layout type so getRoot can return it
   * without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApagarEnviados;

  @NonNull
  public final Button btnReenviaPedido;

  @NonNull
  public final CheckBox ckFiltro;

  @NonNull
  public final ListView lvEnviados;

  /**
   * Bound to R.id.tb_main, so the field name and the id name differ; search for tb_main when
   * looking for this toolbar in the layout.
   */
  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final TextView textView3;

  private ActivityEnviadosBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApagarEnviados, @NonNull Button btnReenviaPedido,
      @NonNull CheckBox ckFiltro, @NonNull ListView lvEnviados, @NonNull Toolbar tbMain,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.btnApagarEnviados = btnApagarEnviados;
    this.btnReenviaPedido = btnReenviaPedido;
    this.ckFiltro = ckFiltro;
    this.lvEnviados = lvEnviados;
    this.tbMain = tbMain;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnviadosBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnviadosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout parameters for the root.
    // Attaching is left false because inflate would then return the parent, and bind must receive
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_enviados, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnviadosBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.btnApagarEnviados;
      Button btnApagarEnviados = ViewBindings.findChildViewById(rootView, id);
      if (btnApagarEnviados == null) {
        break missingId;
      }

      id = R.id.btnReenviaPedido;
      Button btnReenviaPedido = ViewBindings.findChildViewById(rootView, id);
      if (btnReenviaPedido == null) {
        break missingId;
      }

      id = R.id.ckFiltro;
      CheckBox ckFiltro = ViewBindings.findChildViewById(rootView, id);
      if (ckFiltro == null) {
        break missingId;
      }

      id = R.id.lvEnviados;
      ListView lvEnviados = ViewBindings.findChildViewById(rootView, id);
      if (lvEnviados == null) {
        break missingId;
      }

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

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException even when every child is found.
      return new ActivityEnviadosBinding((ConstraintLayout) rootView, btnApagarEnviados,
          btnReenviaPedido, ckFiltro, lvEnviados, tbMain, textView3);
    }
    // Example: if only ckFiltro is absent, both buttons are found first, id still holds
    // R.id.ckFiltro, and the message ends with its resource name in package:type/entry form, such
    // as mobile.br.nlcompras:id/ckFiltro.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
