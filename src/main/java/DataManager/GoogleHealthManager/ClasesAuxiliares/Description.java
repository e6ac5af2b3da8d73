/*
 * Keeps the text of a coded CCR description and a list of code value and coding system pairs.
 * getDescription copies a ccr4j CodedDescriptionType into it, turning each ccr4j code into a local
 * CodeType, while the constructors and setCode add or replace codes by hand. Equality looks only
 * at the text.
 */
package DataManager.GoogleHealthManager.ClasesAuxiliares;

import com.google.code.ccr4j.CodedDescriptionType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Description {

    private String text;
    private ArrayList<CodeType> codes;

    /**
     * Starts the list with one empty CodeType, so a new instance already has a code entry before
     * any is set; getDescription later replaces the whole list.
     */
    public Description() {
        CodeType c = new CodeType();
        this.codes = new ArrayList<CodeType>();
        codes.add(c);
    }

    public Description(String description) {
        this.text = description;
        this.codes = new ArrayList<CodeType>();
    }

    /**
     * The list passed in is copied into a new one, so later changes to the caller's list do not
     * reach this object; if it is null, codes stays null.
     */
    public Description(String text, ArrayList<CodeType> codes) {
        if (codes != null) {
            this.codes = new ArrayList<CodeType>();
            for (CodeType code : codes) {
                this.codes.add(code);
            }
        }
        this.text = text;
    }

    //Si la descripcion esta vacia realmente es null
    public static Description getDescription(CodedDescriptionType des){
        if (des==null)
            return null;
        Description description = new Description();
        description.setText(des.getText());
        //Setear un codigo del tipo string
        List<com.google.code.ccr4j.CodeType> codeList = des.getCodeList();
        Iterator<com.google.code.ccr4j.CodeType> it = codeList.iterator();
        ArrayList<CodeType> codeTypes = new ArrayList<CodeType>();
        while (it.hasNext()){
            com.google.code.ccr4j.CodeType ccrCode = it.next();
            CodeType codeType = new CodeType();
            codeType.setValue(ccrCode.getValue());
            codeType.setCodingSystem(ccrCode.getCodingSystem());
            codeTypes.add(codeType);
        }
        // Replaces the list made by the no-argument constructor, so the result holds only the
        // codes read from the CCR, in their original order.
        description.setCode(codeTypes);
        return description;
    }

    /**
     * The codes list is shared with the source object, not copied, so adding a code through either
     * object shows up in both.
     */
    public Description(Description _description) {
        this.text = _description.getText();
        this.codes = _description.getCodes();


    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    private void add(CodeType e) {
        this.getCodes().add(e);

    }

    /**
     * @return the codes
     */
    public ArrayList<CodeType> getCodes() {
        return codes;
    }

    /**
     * @param code the code to set
     */
    public void setCode(ArrayList<CodeType> code) {
        this.codes = code;
    }

    @Override
    public String toString() {
        String codigo = "";
        codigo += "\n text:" + text;
        //si tuviese mas de un codigo
        for (int i = 1; i < codes.size(); i++) {
            codigo += "\n Codigo del Sistema :" + codes.get(i).getCodingSystem() + "     ";
            codigo += "Valor:   " + codes.get(i).getValue() + "      ";
            codigo += "Versi\u00f3n:    " + codes.get(i).getCodingSystem() + "      ";
        }
        return codigo;
    }

    @Override
    public boolean equals(Object otherDescription) {

        if (otherDescription == null) {
            return false;
        }
        // 2. Casting and Check Class Type
        if (!(otherDescription instanceof Description)) {
            return false;
        }
        // 3. Compare Fields
        if (this.getText() == null) {
            return ((Description) otherDescription).getText() == null;
        }
        if (!this.getText().equalsIgnoreCase(((Description) otherDescription).getText())) {

            return false;
        }

        return true;

    }

    /**
     * Appends one new code to the current list; existing codes are kept.
     */
    public void setCode(String value, String CodingSystem) {
        CodeType code = new CodeType();
        code.setValue(value);
        code.setCodingSystem(CodingSystem);
        codes.add(code);
    }
}
// fin clase
