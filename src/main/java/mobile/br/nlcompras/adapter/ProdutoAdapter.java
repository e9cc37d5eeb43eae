/*
 * Lists Produto items and narrows them by family, first letter and free text. listaCompleta keeps
 * the constructor's list, and listaProdutos is the subset on display. Each Atualizar method sets
 * one criterion and rebuilds the subset at once through atualizarFiltros. getFilter applies the
 * same family and letter tests plus a text search on a background thread. Both paths start from
 * listaCompleta and replace listaProdutos, so whichever ran last decides what is shown.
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
import mobile.br.nlcompras.model.Produto;

public class ProdutoAdapter extends BaseAdapter implements Filterable
{
    private Context contexto;
    private ArrayList<Produto> listaProdutos;
    private ArrayList<Produto> listaCompleta;
    /**
     * An idFamilia of 0, the field default, means no family restriction.
     */
    private long idFamilia, idGrupo;
    /**
     * An empty letra means no first-letter restriction. Otherwise it is compared with the first
     * character of each description.
     */
    private String letra = "";

    public ProdutoAdapter(Context c, ArrayList<Produto> lp)
    {
        contexto = c;
        listaProdutos = lp;
        listaCompleta = lp;
    }

    public void AtualizarFamilia(long idFamilia)
    {
        this.idFamilia = idFamilia;
        atualizarFiltros();
    }

    public void AtualizarGrupo(long idGrupo)
    {
        this.idGrupo = idGrupo;
        atualizarFiltros();
    }

    public void AtualizarFiltroLetra(String letra)
    {
        this.letra = letra;
        atualizarFiltros();
    }

    /**
     * Rebuilds synchronously on the calling thread from listaCompleta, so any text query applied
     * earlier through getFilter is dropped until the filter runs again.
     */
    private void atualizarFiltros()
    {
        ArrayList<Produto> filtrados = new ArrayList<Produto>();
        for (Produto p : listaCompleta)
        {
            // With idFamilia 3 and letra "a", a family-3 product described "Arroz" is kept because
            // equalsIgnoreCase matches "A" to "a". "Azeite" in family 5 fails the family test.
            if (((idFamilia == 0 || p.getFamilia().getId() == idFamilia)) && (letra.equals("") || p.getDescricao().substring(0, 1).equalsIgnoreCase(letra)))
            {
                filtrados.add(p);
            }
        }
        listaProdutos = filtrados;
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return listaProdutos.size();
    }

    @Override
    public Object getItem(int position)
    {
        return listaProdutos.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return listaProdutos.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row = convertView;

        ProdutoHolder holder;

        if (row == null)
        {
            row = LayoutInflater.from(contexto).inflate(R.layout.activity_produto_adapter, parent, false);

            holder = new ProdutoHolder();
            holder.tvProduto = row.findViewById(R.id.tvProduto);

            row.setTag(holder);
        }
        else
        {
            holder = (ProdutoHolder) row.getTag();
        }

        Produto p = listaProdutos.get(position);

        // The row text is Produto.toString(), so that method's format decides what the user sees.
        holder.tvProduto.setText(p.toString());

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
                listaProdutos = (ArrayList<Produto>) results.values; // has the filtered values
                notifyDataSetChanged();  // notifies the data with new filtered values
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();        // Holds the results of a filtering operation in values
                ArrayList<Produto> FilteredArray = new ArrayList<>();

                String s = constraint.toString().toLowerCase();

                for (int i = 0; i < listaCompleta.size(); i++)
                {
                    Produto produto = listaCompleta.get(i);
                    // These family and letter tests mirror atualizarFiltros, so a text search
                    // never brings back products those criteria exclude.
                    if ((idFamilia == 0 || produto.getFamilia().getId() == idFamilia) && (letra.equals("") || produto.getDescricao().substring(0, 1).equalsIgnoreCase(letra)))
                    {
                        // The lower-cased query must then appear in the id digits or the
                        // lower-cased description. For example, "10" matches id 105 or "Saco
                        // 10kg".
                        if ((produto.getId() + "").contains(s) || produto.getDescricao().toLowerCase().contains(s))
                            FilteredArray.add(produto);

                    }
                }

                results.count = FilteredArray.size();
                results.values = FilteredArray;
                return results;
            }
        };
        return filter;
    }

    class ProdutoHolder
    {
        TextView tvProduto;
    }
}
