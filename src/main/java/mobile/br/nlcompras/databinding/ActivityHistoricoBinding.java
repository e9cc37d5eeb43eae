/*
 * Exposes the activity_historico layout as a RelativeLayout root with a search button, a
 * RecyclerView, a Toolbar and a title TextView. inflate creates the tree and delegates to bind.
 * bind checks the four ids in order and constructs the object only when none is missing. The
 * fields are final and public, so callers use them directly.
 */
package mobile.br.nlcompras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobile.br.nlcompras.R;

/**
 * Classe de ligação com o layout {@code activity_historico.xml}.
 */
public final class ActivityHistoricoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btPesquisar;

  /**
   * An androidx RecyclerView, so a view with this id in the layout must be of that class or a
   * subclass.
   */
  @NonNull
  public final RecyclerView rvLista;

  /**
   * Looked up under R.id.tb_main.
   */
  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final TextView tvTitulo;

  private ActivityHistoricoBinding(@NonNull RelativeLayout rootView, @NonNull Button btPesquisar,
      @NonNull RecyclerView rvLista, @NonNull Toolbar tbMain, @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.btPesquisar = btPesquisar;
    this.rvLista = rvLista;
    this.tbMain = tbMain;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoricoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoricoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root matching layout parameters even when it is not
    // attached.
    View root = inflater.inflate(R.layout.activity_historico, parent, false);
    if (attachToParent) {
      // The caller must supply a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoricoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.btPesquisar;
      Button btPesquisar = ViewBindings.findChildViewById(rootView, id);
      if (btPesquisar == null) {
        break missingId;
      }

      id = R.id.rvLista;
      RecyclerView rvLista = ViewBindings.findChildViewById(rootView, id);
      if (rvLista == null) {
        break missingId;
      }

      // The id uses an underscore while the field does not.
      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityHistoricoBinding((RelativeLayout) rootView, btPesquisar, rvLista, tbMain,
          tvTitulo);
    }
    // Example: if btPesquisar exists but rvLista does not, the block exits at the second check and
    // the message names the rvLista id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
