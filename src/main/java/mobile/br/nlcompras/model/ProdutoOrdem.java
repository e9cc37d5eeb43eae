/*
 * Keeps products in an unbalanced binary search tree, with one Produto per node, smaller keys
 * under menor and larger ones under maior. Products are inserted by id or by description, and
 * getLista reads them back in key order. A single tree should use only one of the two keys.
 */
package mobile.br.nlcompras.model;

import java.util.ArrayList;

public class ProdutoOrdem {

    Produto produto;
    ProdutoOrdem menor;
    ProdutoOrdem maior;

    public ProdutoOrdem(){

    }

    /**
     * An empty node takes the product, and an id equal to one already stored is dropped. For
     * example, adding 5, 3, 8, 3 gives root 5, menor 3 and maior 8, and the second 3 is lost.
     */
    public void addProduto(Produto prod){
        if(produto == null){
            produto = prod;
        }else if(produto.getId() > prod.getId()){
            if(menor == null){
                menor = new ProdutoOrdem();
            }
            menor.addProduto(prod);
        }else if(produto.getId() < prod.getId()){
            if(maior == null){
                maior = new ProdutoOrdem();
            }
            maior.addProduto(prod);
        }
    }

    /**
     * Descriptions must be non-null. String.compareTo is case-sensitive, so "Zinco" sorts before
     * "arroz". Equal descriptions are kept, after the ones already stored.
     */
    public void addProdutoDescricao(Produto prod){
        if(produto == null){
            produto = prod;
        }else if(produto.getDescricao().compareTo(prod.getDescricao()) > 0){
            if(menor == null){
                menor = new ProdutoOrdem();
            }
            menor.addProdutoDescricao(prod);
        }else if(produto.getDescricao().compareTo(prod.getDescricao()) <= 0){
            if(maior == null){
                maior = new ProdutoOrdem();
            }
            maior.addProdutoDescricao(prod);
        }
    }

    /**
     * Walks the tree in order, so the example above returns ids 3, 5, 8. An empty root gives an
     * empty list.
     */
    public ArrayList<Produto> getLista(){
        ArrayList<Produto> resultado = new ArrayList<>();
        if(menor != null){
            resultado.addAll(menor.getLista());
        }
        if(produto != null){
            resultado.add(produto);
        }
        if(maior != null){
            resultado.addAll(maior.getLista());
        }
        return resultado;
    }
}
