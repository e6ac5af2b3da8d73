package DataManager.GoogleHealthManager.Interpreters;

import DataManager.GoogleHealthManager.ClasesAuxiliares.Actor;
import DataManager.GoogleHealthManager.ClasesAuxiliares.DateTime;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Direction;
import DataManager.GoogleHealthManager.ClasesAuxiliares.FulfillmentHistory;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Product;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Source;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Status;
import DataManager.GoogleHealthManager.DTOs.MedicamentoDTO;

import com.google.code.ccr4j.ActorReferenceType;
import com.google.code.ccr4j.CodedDescriptionType;
import com.google.code.ccr4j.ContinuityOfCareRecordDocument;
import com.google.code.ccr4j.DateTimeType;
import com.google.code.ccr4j.DirectionDocument;
import com.google.code.ccr4j.DirectionsDocument;
import com.google.code.ccr4j.FrequencyType;
import com.google.code.ccr4j.MeasureType;
import com.google.code.ccr4j.OrderRxHistoryType;
import com.google.code.ccr4j.SourceType;
import com.google.code.ccr4j.StructuredProductType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.xmlbeans.XmlException;

/**
 * Converts between the Medications section of a CCR document and MedicamentoDTO objects.
 */
public class MedicamentosInterpreter {

	/**
	 * Recibe un objeto del tipo String, cuyo contenido está en formato XML con estructura CCR. 
	 * Su función es analizar la estructura de este objeto XML, extraer los elementos que contiene (en este caso productos/medicamentos)
	 * Se crea una instancia de los DTOs y se empiezan a rellenar.
	 * @param dataCCRAsString Objeto String con contenido en formato XML.
	 * @return Array con todos los Objetos DTOs devueltos
	 * @throws XmlException
	 */
	public ArrayList<MedicamentoDTO> translateCCRtoDTO(String dataCCRAsString) throws XmlException {
		
		dataCCRAsString = formatearCodigoXML(dataCCRAsString);
		
		ContinuityOfCareRecordDocument xmlParseado = ContinuityOfCareRecordDocument.Factory.parse(dataCCRAsString);

		ContinuityOfCareRecordDocument.ContinuityOfCareRecord CCR = xmlParseado.getContinuityOfCareRecord();	

		if(CCR.getBody().getMedications()!=null){
			List<StructuredProductType> MedicationList = CCR.getBody().getMedications().getMedicationList();

			Iterator<StructuredProductType> it = MedicationList.iterator();
			ArrayList<MedicamentoDTO> lista = new ArrayList<MedicamentoDTO>();

			while(it.hasNext()){
				StructuredProductType medication = it.next();
				MedicamentoDTO medicamento = getMedicamento(medication);
				// Requires at least one Product. With none, get(0) on the empty list throws
				// IndexOutOfBoundsException. The medication name is taken from the first product.
				medicamento.setName(medicamento.getListaProductos().get(0).getProductName()); //Truco para que se vea el nombre como medicamento
				// The id keeps only the text before the first "-". For example, "M3-1" becomes
				// "M3".
				medicamento.setIdInterno(medication.getCCRDataObjectID().split("-")[0]);
				lista.add(medicamento);
			}
			return lista;
		} else return null;
	}
	
	
	/**
	 * Recibe un objeto del tipo DTO, cuyo contenido está en formato DTO. 
	 * Su función es llamar a los métodos necesarios para crear un Objeto del tipo XML
	 * Este objeto será insertado dentro de un objeto XML con estructura CCR.
	 * @param medicamento Objeto medicamentoDTO con contenido en formato DTO.
	 * @return Objeto String con contenido en formato XML, con estructura CCR.
	 */
	public String translateDTOtoCCR(MedicamentoDTO medicamento){
		ContinuityOfCareRecordDocument.ContinuityOfCareRecord CCR = ContinuityOfCareRecordDocument.ContinuityOfCareRecord.Factory.newInstance();
		CCR.addNewBody();
		ContinuityOfCareRecordDocument.ContinuityOfCareRecord.Body.Medications medications = CCR.getBody().addNewMedications();
		StructuredProductType newMedication = medications.addNewMedication();
		translateMedicationToCCR(newMedication, medicamento);
	return CCR.xmlText();
	}
	
		
	
	/**
	 * Inserta el objeto pasado como argumento (con datos ya especificados) en el documento XML al cual apunta newMedication. (De esta inserción se encargan los métodos auxiliares).
	 * @param newMedication Objeto XML Medication (vacío).
	 * @param medicamento (con datos).
	 */
	private void translateMedicationToCCR(StructuredProductType newMedication, MedicamentoDTO medicamento){
		// When writing, only the first product, direction, fulfillment and a single source are
		// kept, although getMedicamento reads all of them.
		newMedication_Product(medicamento.getListaProductos(), newMedication);
		// Start and end dates are appended as separate DateTime elements in this order. A null
		// date is skipped, so the position of the end date shifts when there is no start date.
		newMedication_DateTime(medicamento.getFechaInicio(), newMedication);
		newMedication_DateTime(medicamento.getFechaFin(), newMedication);
		newMedication_Status(medicamento.getEstado(), newMedication);
		newMedication_Direction(medicamento.getPosologias(), newMedication);
		newMedication_Fulfillment(medicamento.getHistoriales(), newMedication);
		newMedication_Source(medicamento.getMedico(), newMedication);
	}
	
	private DateTimeType newMedication_DateTime(DateTime fecha, StructuredProductType medicamento){
		if(fecha!=null){
		DateTimeType NewDateTime = medicamento.addNewDateTime();
		CodedDescriptionType NewType = NewDateTime.addNewType();
		NewDateTime.setExactDateTime(fecha.getExactDateTime());
		NewType.setText(fecha.getType());
		return NewDateTime;
		} else return null;
	}
	/**
	 * Esta función añade al Medication pasado como argumento el primer producto de la lista
	 * (nombre, forma y concentración).
	 * @param listaProductos Lista de productos del medicamento.
	 * @param medicamento Objeto XML Medication al que se añade el producto.
	 * @return Nuevo Product añadido, o null si la lista está vacía.
	 */
	private StructuredProductType.Product newMedication_Product(ArrayList<Product> listaProductos, StructuredProductType medicamento){
		// listaProductos must not be null. Form and Strength elements are added even when their
		// lists are empty and nothing is set on them.
		if(listaProductos.size()>0){
			StructuredProductType.Product NewProduct = medicamento.addNewProduct();
			StructuredProductType.Product.Form addNewForm = NewProduct.addNewForm();
			CodedDescriptionType addNewProductName = NewProduct.addNewProductName();
			StructuredProductType.Product.Strength addNewStrength = NewProduct.addNewStrength();
			addNewProductName.setText((listaProductos.get(0).getProductName()));
			
			if(listaProductos.get(0).getForm().size()>0)addNewForm.setText(listaProductos.get(0).getForm().get(0));
			
			// getStrentgh is the accessor name used by Product.
			if(listaProductos.get(0).getStrentgh().size()>0)addNewStrength.setValue(listaProductos.get(0).getStrentgh().get(0));

			return NewProduct;
		}else return null;
	}
	
	private void newMedication_Status(Status estado, StructuredProductType NewMedication){
		if(estado!=null){
			CodedDescriptionType addNewStatus = NewMedication.addNewStatus();
			addNewStatus.setText(estado.getEstado());
		}	
	}
		
	
	/**
	 * Añade la primera posología (dosis, vía y frecuencia) al Medication.
	 * @param posologias
	 * @param NewMedication
	 */
	private void newMedication_Direction(ArrayList<Direction> posologias, StructuredProductType NewMedication){
		if(posologias!=null && posologias.size()>0){
			DirectionsDocument.Directions NewDirections = NewMedication.addNewDirections();
			DirectionDocument.Direction NewDirection = NewDirections.addNewDirection();
			// The Dose element is always added once there is a direction, even when no dose value
			// is set on it.
			DirectionDocument.Direction.Dose NewDose = NewDirection.addNewDose();
		
			if(posologias.get(0).getListaDosis().size()>0 && posologias.get(0).getListaDosis().get(0).getValor()!=null){
				NewDose.setValue(posologias.get(0).getListaDosis().get(0).getValor());
			
				if(posologias.get(0).getListaDosis().get(0).getUnidades()!=null){
					MeasureType.Units addNewUnits = NewDose.addNewUnits();
					addNewUnits.setUnit(posologias.get(0).getListaDosis().get(0).getUnidades());
				}	
			}
		
			if(posologias.get(0).getListaVias().size()>0){
				DirectionDocument.Direction.Route addNewRoute = NewDirection.addNewRoute();
				addNewRoute.setText(posologias.get(0).getListaVias().get(0));
			}
			
			if(posologias.get(0).getListaFrecuencias().size()>0){
				FrequencyType addNewFrequency = NewDirection.addNewFrequency();
				addNewFrequency.setValue(posologias.get(0).getListaFrecuencias().get(0));
			}
		}
	}
	
	/**
	 * Añade el primer historial de rellenado (fecha y cantidad) al Medication.
	 * @param historiales
	 * @param NewMedication
	 */
	private void newMedication_Fulfillment(ArrayList<FulfillmentHistory> historiales, StructuredProductType NewMedication){
		if(historiales!=null && historiales.size()>0){
			StructuredProductType.FulfillmentHistory NewFulfillmentHistory = NewMedication.addNewFulfillmentHistory();
			OrderRxHistoryType NewFulfillment = NewFulfillmentHistory.addNewFulfillment();
			
			// DateTime and Type elements are added even when the refill date is null, and are then
			// left empty.
			DateTimeType addNewDateTime = NewFulfillment.addNewDateTime();
			CodedDescriptionType addNewType = addNewDateTime.addNewType();
			if(historiales.get(0).getFechaRellenado()!=null){
				addNewType.setText(historiales.get(0).getFechaRellenado().getType());
				addNewDateTime.setExactDateTime(historiales.get(0).getFechaRellenado().getExactDateTime());
			}
		
			if(historiales.get(0).getCantidad().size()>0){
				MeasureType addNewQuantity = NewFulfillment.addNewQuantity();
				// Only the first quantity is written. Units are added only when non-null.
				addNewQuantity.setValue(historiales.get(0).getCantidad().get(0).getValor());
				if(historiales.get(0).getCantidad().get(0).getUnidades()!=null) addNewQuantity.addNewUnits().setUnit(historiales.get(0).getCantidad().get(0).getUnidades());
			}
		}
	}
	
	
	public void newMedication_Source(Actor medico, StructuredProductType NewMedication){
		// An empty id adds no Source at all. getId() must not be null.
		if(medico!=null && !medico.getId().equals("")){
			SourceType addNewSource = NewMedication.addNewSource();
			ActorReferenceType addNewActor = addNewSource.addNewActor();
			addNewActor.setActorID(medico.getId());
			// Requires a non-empty role list. A null first role adds no ActorRole.
			if(medico.getRole().get(0)!=null)addNewActor.addNewActorRole().setText(medico.getRole().get(0));
		}	
	}
	
	
	
	
	
	
	
	/**
	 * Collects every product, date, source, direction and fulfillment of the medication, in
	 * document order. Dates and sources are passed one by one to insertaFecha and insertaFuente.
	 */
	private MedicamentoDTO getMedicamento(StructuredProductType medication){
		MedicamentoDTO m = new MedicamentoDTO();
		List<StructuredProductType.Product> productos = medication.getProductList();
		if(productos!=null){
			Iterator<StructuredProductType.Product> it = productos.iterator();
			Product producto;
			while(it.hasNext()){
				StructuredProductType.Product product = it.next();
				producto = Product.getProduct(product);
				m.getListaProductos().add(producto);
			}
		}
		
		List<DateTimeType> dateTimeList = medication.getDateTimeList();
		if(dateTimeList!=null){
		Iterator<DateTimeType> it = dateTimeList.iterator();
		DateTimeType fecha;
		DateTime fecha1;
		while(it.hasNext()){
			fecha = it.next();
			fecha1 = DateTime.getDate(fecha);
			m.insertaFecha(fecha1);
		}
		}
		
		CodedDescriptionType status = medication.getStatus();
		if(status!=null){
			Status estado = Status.getStatus(status);
			m.setEstado(estado);
		}
	
		List<SourceType> sourceList = medication.getSourceList();
		if(sourceList!=null){
			Iterator<SourceType> it = sourceList.iterator();
			SourceType fuente;
			Source fuente1;
			while(it.hasNext()){
				fuente = it.next();
				fuente1 = Source.getSource(fuente);
				m.insertaFuente(fuente1);
			}		
		}
		
		List<DirectionsDocument.Directions> directionsList = medication.getDirectionsList();
		if(directionsList!=null){
			ArrayList<Direction> posologias = new ArrayList<Direction>();
			Iterator<DirectionsDocument.Directions> it = directionsList.iterator();
		
			Direction d;
			while(it.hasNext()){
				d = Direction.getDirection(it.next());
				posologias.add(d);
			}
			m.setPosologias(posologias);
		}
			
		StructuredProductType.FulfillmentHistory fulfillmentH = medication.getFulfillmentHistory();
		// Directions are stored only through setPosologias and fulfillments only through
		// setHistoriales, each as a new list.
		if(fulfillmentH!=null){
			List<OrderRxHistoryType> fulfillmentList = fulfillmentH.getFulfillmentList();
			ArrayList<FulfillmentHistory> historiales = new ArrayList<FulfillmentHistory>();
			Iterator<OrderRxHistoryType> it = fulfillmentList.iterator();
			
			FulfillmentHistory fllh;
			while(it.hasNext()){
				fllh = FulfillmentHistory.getFulfillmentHistory(it.next());
				historiales.add(fllh);
			}
			m.setHistoriales(historiales);	
		}
		
		return m;
	}
	
	
	/**
	 * Envuelve el contenido XML con las etiquetas '<ContinuityOfCareRecord xmlns="urn:astm-org:CCR">' y
	 * '</ContinuityOfCareRecord>' del esquema CCR.
	 * @param content Objeto String con contenido en formato XML.
	 * @return Objeto XML pasado como argumento envuelto en las etiquetas CCR
	 */
	public String formatearCodigoXML(String content){

		return "<ContinuityOfCareRecord xmlns=\"urn:astm-org:CCR\">\n"
				+ content + "\n" + "</ContinuityOfCareRecord>"; 
	}

	
}
