/*
 * Shows Cliente records as code-and-name rows and filters them by free text. listaCompleta holds
 * the constructor's list and is never reassigned, while listaCliente is the list the view reads.
 * performFiltering builds a new list from listaCompleta on a worker thread, and publishResults
 * swaps it into listaCliente on the UI thread before notifying the view.
 */
package mobile.br.nlcompras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;

import mobile.br.nlcompras.R;
import mobile.br.nlcompras.model.Cliente;

public class PesquisaClienteAdapter extends BaseAdapter implements Filterable
{
    private Context contexto;
    private ArrayList<Cliente> listaCliente;
    private ArrayList<Cliente> listaCompleta;

    public PesquisaClienteAdapter(Context c, ArrayList<Cliente> lp)
    {
        contexto = c;
        listaCliente = lp;
        listaCompleta = lp;
    }

    @Override
    public int getCount()
    {
        return listaCliente.size();
    }

    @Override
    public Object getItem(int position)
    {
        return listaCliente.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The client id doubles as the row id, so id-based list callbacks receive the client's
        // code.
        return listaCliente.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row = convertView;

        ClienteHolder holder;

        if (row == null)
        {
            // Inflation and the two findViewById lookups happen only for new rows. The
            // ClienteHolder in the tag lets recycled rows skip them.
            row = LayoutInflater.from(contexto).inflate(R.layout.activity_cliente_adapter, parent, false);

            holder = new ClienteHolder();
            holder.tvCodigo = row.findViewById(R.id.tvCodigo);
            holder.tvCliente = row.findViewById(R.id.tvCliente);

            row.setTag(holder);
        }
        else
        {
            holder = (ClienteHolder) row.getTag();
        }

        Cliente p = listaCliente.get(position);

        // Concatenating with "" turns the id into its decimal text, which is the same form the
        // filter searches.
        holder.tvCodigo.setText(p.getId() + "");
        holder.tvCliente.setText(p.getRazao_social());

        return (row);
    }

    @Override
    public Filter getFilter()
    {
        Filter filter = new Filter()
        {
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results)
            {
                listaCliente = (ArrayList<Cliente>) results.values; // has the filtered values
                notifyDataSetChanged();  // notifies the data with new filtered values
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();        // Holds the results of a filtering operation in values
                ArrayList<Cliente> FilteredArray = new ArrayList<>();

                // Lower-casing the query here, and each name below, makes the match
                // case-insensitive. The id is compared as its digit string.
                String s = constraint.toString().toLowerCase();

                for (int i = 0; i < listaCompleta.size(); i++)
                {
                    Cliente cliente = listaCompleta.get(i);
                    // A client matches when the query is a substring of its id digits,
                    // getRazao_social() or getFantasia(). For example, the query "12" keeps id 312
                    // and a client named "Loja 12". An empty query matches every client because
                    // every string contains "".
                    if ((cliente.getId() + "").contains(s) || cliente.getRazao_social().toLowerCase().contains(s) || cliente.getFantasia().toLowerCase().contains(s))
                    {
                        FilteredArray.add(cliente);
                    }
                }

                results.count = FilteredArray.size();
                results.values = FilteredArray;
                return results;
            }
        };
        return filter;
    }

    class ClienteHolder
    {
        TextView tvCodigo, tvCliente;
    }
}
