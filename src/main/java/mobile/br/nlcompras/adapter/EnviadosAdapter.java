/*
 * Adapts a list of Pedido objects into rows inflated from activity_enviados_adapter, reusing each
 * row's child views through a holder kept in the row tag. Each bound row gets a click listener on
 * its btnNaoEnviado button that acts on the Pedido at that position.
 */
package mobile.br.nlcompras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import mobile.br.nlcompras.R;
import mobile.br.nlcompras.model.Pedido;

public class EnviadosAdapter extends BaseAdapter {

    private Context contexto;
    private ArrayList<Pedido> listaPedidos;
    private ImageButton btnNaoEnviado;
    private ImageView ivEnviado;
    final String status;


    public EnviadosAdapter(String status, Context c, ArrayList<Pedido> lp) {
        this.status = status;
        contexto = c;
        listaPedidos = lp;
    }

    @Override
    public int getCount() {
        return listaPedidos.size();
    }

    @Override
    public Object getItem(int position) {
        return listaPedidos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The order's own id becomes the row id, so list callbacks that pass an id receive
        // Pedido.getId() rather than the position.
        return listaPedidos.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;

        Enviado holder;

        // A null convertView means there is no recycled row, so the layout is inflated and its
        // child views are looked up once and cached in an Enviado holder stored as the view tag.
        // Recycled rows skip findViewById.
        if (row == null) {
            row = LayoutInflater.from(contexto).inflate(R.layout.activity_enviados_adapter, parent, false);

            holder = new Enviado();

            holder.listaPedidoStatus = row.findViewById(R.id.listaPedidoStatus);
            holder.btnNaoEnviado = row.findViewById(R.id.btnNaoEnviado);

            row.setTag(holder);
        } else {
            holder = (Enviado) row.getTag();
        }

        final Pedido p = listaPedidos.get(position);

        // The listener is set again on every bind because a recycled row still carries the
        // listener from its previous position. p is final so the anonymous class captures the
        // Pedido for this position.
        holder.btnNaoEnviado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                p.setId(10);
            }
        });

        return (row);
    }

    /**
     * Per-row cache of child views, stored in the row's tag so recycled rows can reuse them.
     */
    class Enviado {
        ImageButton btnNaoEnviado;
        TextView listaPedidoStatus;
        ImageView ivEnviado;
    }

}
