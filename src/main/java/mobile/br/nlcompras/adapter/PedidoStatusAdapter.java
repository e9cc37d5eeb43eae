/*
 * Lists Pedido objects as item_pedido_status rows and lets a Filter swap which list is displayed.
 * lista is the list that getCount, getItem and getView read, while listaTodos keeps the
 * constructor's list so filtering always starts from the full set. publishResults replaces lista
 * and calls notifyDataSetChanged so the view queries the adapter again.
 */
package mobile.br.nlcompras.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import mobile.br.nlcompras.R;
import mobile.br.nlcompras.model.Pedido;

public class PedidoStatusAdapter extends BaseAdapter implements Filterable {

    Activity contexto;
    ArrayList<Pedido> lista;
    ArrayList<Pedido> listaTodos;

    /**
     * Both fields start out pointing to the same list object, and only lista is reassigned later.
     */
    public PedidoStatusAdapter(Activity c, ArrayList<Pedido> l) {
        contexto = c;
        lista = l;
        listaTodos = l;
    }

    @Override
    public int getCount() {
        return lista.size();
    }

    @Override
    public Object getItem(int position) {
        return lista.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so id-based callbacks cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;

        ItemHolder holder;

        // On first use this inflates the row and caches its seven child views in an ItemHolder.
        // Recycled rows read the holder back from the tag.
        if (row == null) {
            row = LayoutInflater.from(contexto).inflate(R.layout.item_pedido_status, parent, false);
            holder = new ItemHolder();

            holder.tvFornecedor = row.findViewById(R.id.tvFornecedor);
            holder.tvProduto = row.findViewById(R.id.tvProduto);
            holder.ivStatus = row.findViewById(R.id.ivStatus);
            holder.tvPedido = row.findViewById(R.id.tvPedido);
            holder.tvQuantidade = row.findViewById(R.id.tvQuantidade);
            holder.tvPreco = row.findViewById(R.id.tvPreco);
            holder.tvEmpresa = row.findViewById(R.id.tvEmpresa);

            row.setTag(holder);
        } else {
            holder = (ItemHolder) row.getTag();
        }

        Pedido pedido = lista.get(position);

        return (row);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter runs performFiltering on a background thread and then this method on the
                // UI thread. The cast holds because performFiltering always stores an
                // ArrayList<Pedido> in values.
                lista = (ArrayList<Pedido>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Only a constraint of exactly "s" takes the filtering branch. Any other text
                // publishes listaTodos itself, which restores the full list.
                boolean filtrar = constraint.toString().equals("s");
                FilterResults r = new FilterResults();
                ArrayList<Pedido> resultado = new ArrayList<Pedido>();
                if (filtrar) {
                    for (Pedido pedido : listaTodos) {
                    }
                } else {
                    resultado = listaTodos;
                }
                r.count = resultado.size();
                r.values = resultado;
                return r;
            }
        };
    }

    class ItemHolder {
        TextView tvProduto, tvPedido, tvFornecedor, tvEmpresa, tvQuantidade, tvPreco;
        ImageView ivStatus;
    }

}
