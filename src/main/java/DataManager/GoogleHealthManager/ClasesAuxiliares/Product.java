/*
 * Represents a medication product: its name plus lists of strengths and forms. getProduct reads
 * these from a ccr4j structured product, skipping entries with no text, and clone and toString
 * walk the two lists. The add methods create a list on demand when it is null, while the setters
 * store whatever list they are given.
 */
package DataManager.GoogleHealthManager.ClasesAuxiliares;

import com.google.code.ccr4j.StructuredProductType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Product {

    private String productName;// obligatorio pero no esta controlado
    private ArrayList<String> strentgh = null;
    private ArrayList<String> form = null;

    public Product() {
        form = new ArrayList<String>();
        strentgh = new ArrayList<String>();


    }

    /**
     * this() already makes empty lists; a non-null strength or form replaces its list with a
     * one-item list, so null arguments leave empty lists rather than null.
     */
    public Product(String productName, String strentgh, String form) {
        this(); //Las listas existen aunque no se de concentracion o forma
        this.productName = productName;
        if (strentgh != null) {
            this.strentgh = new ArrayList<String>();
            this.strentgh.add(strentgh);
        }
        if (form != null) {
            this.form = new ArrayList<String>();
            this.form.add(form);
        }

    }

    /**
     * Same result as the three-argument constructor called with null strength and form: both lists
     * empty.
     */
    public Product(String productName) {
        this.productName = productName;
        strentgh = new ArrayList<String>();
        form = new ArrayList<String>();
    }

    public String getProductName() {
        return this.productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public ArrayList<String> getStrentgh() {
        return strentgh;
    }

    public void setStrentgh(ArrayList<String> strentgh) {
        this.strentgh = strentgh;

    }

    /**
     * Creates the list first when setStrentgh was given null, so adding never fails on a missing
     * list.
     */
    public void addStrentgh(String aStrentgh) {
        // Initializes
        if (this.strentgh == null) {
            this.strentgh = new ArrayList<String>();

        }
        this.strentgh.add(aStrentgh);
    }

    public ArrayList<String> getForm() {
        return form;
    }

    public void setForm(ArrayList<String> form) {
        this.form = form;
    }

    /**
     *
     * @param aForm: adds one arg to a list of forms
     */
    public void addForm(String aForm) {
        // Initializes
        if (this.form == null) {
            this.form = new ArrayList<String>();

        }
        this.form.add(aForm);
    }

    public static Product getProduct(StructuredProductType.Product suProd) {
        Product resultado = new Product();
        // Expects the product to have a ProductName element; its text becomes the name.
        resultado.setProductName(suProd.getProductName().getText());

        ArrayList<String> listaForms = new ArrayList<String>();
        ArrayList<String> listaStrenth = new ArrayList<String>();
        List<StructuredProductType.Product.Form> formList = suProd.getFormList();
        List<StructuredProductType.Product.Strength> strengthList = suProd.getStrengthList();
        Iterator<StructuredProductType.Product.Form> formIt = formList.iterator();
        Iterator<StructuredProductType.Product.Strength> strengthIt = strengthList.iterator();
        while (formIt.hasNext()) {
            StructuredProductType.Product.Form formElem = formIt.next();
            String forma = formElem.getText();
            if (forma != null) // una insulina se guarda con Form y Strength vacios
                listaForms.add(forma);
        }
        while (strengthIt.hasNext()) {
            StructuredProductType.Product.Strength strength = strengthIt.next();
            String dosis = strength.getValue();
            if (dosis != null)
                listaStrenth.add(dosis);
        }
        // The lists built here replace the empty ones from the constructor; entries whose text is
        // null were skipped, so these lists may be shorter than the CCR lists.
        resultado.setForm(listaForms);
        resultado.setStrentgh(listaStrenth);
        return resultado;
    }

    @Override
    public Product clone() {
        // Starts from empty lists and copies each entry through addStrentgh and addForm, so the
        // copy's lists are separate from this object's.
        Product copyProduct = new Product();
        copyProduct.setProductName(this.getProductName());
        //copia los Strenght
        for (String s : strentgh) {
            copyProduct.addStrentgh(s.toString());
        }

        //copia las formas
        for (String s : form) {
            copyProduct.addForm(s.toString());
        }
        return copyProduct;
    }

    @Override
    public String toString() {
        String data;

        // Forms follow strengths, each after a comma, and forms get a "VIA" prefix: name "X" with
        // strength "500 mg" and form "oral" gives "X, 500 mg, VIA oral".
        data = productName;
        for (String s : strentgh) {
            data += ", " + s;
        }

        for (String s : form) {

            data += ", VIA " + s;

        }
        return data;

    }
}
// fin clase
