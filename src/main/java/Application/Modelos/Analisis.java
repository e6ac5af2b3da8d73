package Application.Modelos;

import Application.Herramientas.CommonTools;
import Application.Vistas.Interfaces.AnalisisView;

import DataManager.GoogleHealthManager.DTOs.AnalisisDTO;
import DataManager.GoogleHealthManager.DTOs.ResultadoTestDTO;

import java.util.ArrayList;
import java.util.Date;

public class Analisis {

    String idInterno = "";
    String tipoAnalisis = "";
    ArrayList<ResultadoTest> resultadosTest = new ArrayList<>();

    public Analisis(){
    }

    public Analisis(String tipoAnalisis, Date fecha, String alimento, String valor, String unidades, String observaciones) {
        this.tipoAnalisis = tipoAnalisis;

        ResultadoTest test = new ResultadoTest();
        test.setFecha(fecha);
        // A manually entered analysis always holds exactly one test, with this fixed date type.
        test.setTipoFecha("Collection start date");
        test.setTipoTest(alimento);
        test.setValorObtenido(valor);
        test.setUnidadesObtenido(unidades);
        test.setObservaciones(observaciones);

        resultadosTest.add(test);
    }

    public Analisis(AnalisisDTO analisisDTO){
        this.idInterno = analisisDTO.getIdObjeto();
        this.tipoAnalisis = analisisDTO.getDescripcion().getText();

        for(ResultadoTestDTO testDTO : analisisDTO.getResultadosDelAnalisis()){
            ResultadoTest test = new ResultadoTest();
            test.setIdInterno(testDTO.getIdInterno());
            test.setFecha(CommonTools.getStringAsDate(testDTO.getTestDate().getExactDateTime()));
            test.setTipoFecha(testDTO.getTestDate().getType());

            // The obtained and normal results can each be absent; their fields then keep their
            // defaults.
            if(testDTO.getResultadoTest() != null){ //El resultado obtenido en el test
                test.setValorObtenido(testDTO.getResultadoTest().getValue());
                test.setUnidadesObtenido(testDTO.getResultadoTest().getUnits());
            }
            if(testDTO.getNormalResult() != null){
                test.setValorNormal(testDTO.getNormalResult().getValue());
                test.setUnidadesNormal(testDTO.getNormalResult().getUnits());
            }
            // The description carries the test type and observations joined by '#'; the limit of 2
            // keeps later '#' inside the observations, so "Glucosa#ayunas#repetir" gives "Glucosa"
            // and "ayunas#repetir". With no '#', observations stay unset.
            String[] otraInfor = testDTO.getDescripcion().getText().split("#", 2);
            test.setTipoTest(otraInfor[0]);
            if(otraInfor.length == 2)
                test.setObservaciones(otraInfor[1]);

            resultadosTest.add(test);
        }
    }

    public String getIdInterno() {
        return idInterno;
    }

    public void setIdInterno(String idInterno) {
        this.idInterno = idInterno;
    }

    public String getTipoAnalisis() {
        return tipoAnalisis;
    }

    public void setTipoAnalisis(String tipoAnalisis) {
        this.tipoAnalisis = tipoAnalisis;
    }

    /**
     * Returns the live list, so changes by the caller alter this analysis.
     */
    public ArrayList<ResultadoTest> getResultadosTest() {
        return resultadosTest;
    }

    public void setResultadosTest(ArrayList<ResultadoTest> resultadosTest) {
        this.resultadosTest = resultadosTest;
    }

    public void insertNewResultTest(ResultadoTest test){
        this.resultadosTest.add(test);
    }

    @Override
    public String toString() {
        // Test texts are appended with no separator.
        String datos = "ANALISIS";
        for(ResultadoTest test : resultadosTest) {
            datos += test.toString();
        }

        return datos;
    }

    ArrayList<AnalisisView> views = new ArrayList<>();

    public void addView(AnalisisView view){
        views.add(view);
    }

    /**
     * Views are notified in registration order; a view added twice is updated twice.
     */
    public void updateAllViews(){
        for(AnalisisView view: views){
            view.updateView();
        }
    }
}
