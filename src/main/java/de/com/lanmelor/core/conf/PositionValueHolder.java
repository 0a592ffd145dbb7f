package de.com.lanmelor.core.conf;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.value.core.api.IValue;

/**
 * Settings of one Position, each held in an Element keyed by the matching POSITION_* name. In both
 * constructors the default, initial and current values start out equal.
 */
public class PositionValueHolder {

	/**
	 * Device for this Position
	 */
	public static final String POSITION_DEVICE = "Enre.Positions.Device";

	/**
	 * Cost centre of this Position
	 */
	public static final String POSITION_DESCRIPTION = "Enre.Positions.Description";

	/**
	 * Price bracket for this Position
	 */
	public static final String POSITION_PRICE_BRACKET = "Enre.Positions.PriceBracket";

	/**
	 * Measured value for this Position
	 */
	public static final String POSITION_MEASURED_VALUE = "Enre.Positions.MeasuredValue";

	/**
	 * Reference value for this Position
	 */
	public static final String POSITION_REFERENCE_VALUE = "Enre.Positions.ReferenceValue";

	/**
	 * Sign for active threshold value
	 */
	public static final String POSITION_THRESHOLD_VALUE_ACTIVE = "Enre.Positions.ThresholdValueActive";

	/**
	 * The threshold value for this Position
	 */
	public static final String POSITION_THRESHOLD_VALUE = "Enre.Positions.ThresholdValue";

	/**
	 * The threshold value unit for this Position
	 */
	public static final String POSITION_THRESHOLD_VALUE_UNIT = "Enre.Positions.ThresholdValueUnit";


	/**
	 * Value holder for the device for this Position
	 */
	Element<Integer> m_Device = new Element<>(POSITION_DEVICE);

	/**
	 * Value holder for the description for this Position
	 */
	Element<String> m_CostCentre;

	/**
	 * Value holder for the price bracket for this Position
	 */
	Element<Integer> m_PriceBracket;

	/**
	 * Value holder for the measured value for this Position
	 */
	Element<IValue> m_MeasuredValue;

	/**
	 * Value holder for the reference value for this Position
	 */
	Element<IValue> m_ReferenceValue;

	/**
	 * Sign for active threshold value
	 */
	Element<Boolean> m_ThresholdValueActive;

	/**
	 * Value holder for the threshold value for this Position
	 */
	Element<Long> m_ThresholdValue;

	/**
	 * Value holder for the threshold unit for this Position
	 */
	Element<String> m_ThresholdValueUnit;



	PositionValueHolder() {

		// Initialise device
		m_Device.setDefaultValue(1);
		// The default must be set first, because this line and the next read it back. After them,
		// default, initial and current value agree.
		m_Device.setInitialValue(m_Device.getDefaultValue());
		m_Device.setValue(m_Device.getDefaultValue());


		// Initialise description
		m_CostCentre = new Element<>(POSITION_DESCRIPTION);
		m_CostCentre.setDefaultValue("");
		m_CostCentre.setInitialValue(m_CostCentre.getDefaultValue());
		m_CostCentre.setValue(m_CostCentre.getDefaultValue());


		// Initialise price bracket
		m_PriceBracket = new Element<>(POSITION_PRICE_BRACKET);
		m_PriceBracket.setDefaultValue(1);
		m_PriceBracket.setInitialValue(m_PriceBracket.getDefaultValue());
		m_PriceBracket.setValue(m_PriceBracket.getDefaultValue());


		// Initialise measured value
		m_MeasuredValue = new Element<>(POSITION_MEASURED_VALUE);
		// All three values are null here, so readers of the measured and reference values must
		// allow for a Position with no value.
		m_MeasuredValue.setDefaultValue(null);
		m_MeasuredValue.setInitialValue(m_MeasuredValue.getDefaultValue());
		m_MeasuredValue.setValue(m_MeasuredValue.getDefaultValue());


		// Initialise reference value
		m_ReferenceValue = new Element<>(POSITION_REFERENCE_VALUE);
		m_ReferenceValue.setDefaultValue(null);
		m_ReferenceValue.setInitialValue(m_ReferenceValue.getDefaultValue());
		m_ReferenceValue.setValue(m_ReferenceValue.getDefaultValue());

		// Initialise threshold value active
		m_ThresholdValueActive = new Element<>(POSITION_THRESHOLD_VALUE_ACTIVE);
		m_ThresholdValueActive.setDefaultValue(false);
		m_ThresholdValueActive.setInitialValue(m_ThresholdValueActive.getDefaultValue());
		m_ThresholdValueActive.setValue(m_ThresholdValueActive.getDefaultValue());

		// Initialise threshold value
		m_ThresholdValue = new Element<>(POSITION_THRESHOLD_VALUE);
		// A threshold of 0 goes with active false, so a new Position starts with no threshold in
		// force.
		m_ThresholdValue.setDefaultValue(0L);
		m_ThresholdValue.setInitialValue(m_ThresholdValue.getDefaultValue());
		m_ThresholdValue.setValue(m_ThresholdValue.getDefaultValue());

		// Initialise threshold value unit
		m_ThresholdValueUnit = new Element<>(POSITION_THRESHOLD_VALUE_UNIT);
		m_ThresholdValueUnit.setDefaultValue("");
		m_ThresholdValueUnit.setInitialValue(m_ThresholdValueUnit.getDefaultValue());
		m_ThresholdValueUnit.setValue(m_ThresholdValueUnit.getDefaultValue());
	}



	/**
	 * Only the current values take the arguments. Default and initial values keep what this() set,
	 * so they differ from the given values.
	 */
	PositionValueHolder(int device, String description, int price_bracket, IValue measured_value, IValue reference_value,
			boolean threshold_value_active, long threshold_value, String threshold_unit) {

		// This must come first: all elements except m_Device are built in this(), so without it
		// the setValue calls below would hit null fields.
		this();

		// Initialise device
		m_Device.setValue(device);

		// Initialise description
		m_CostCentre.setValue(description);

		// Initialise price bracket
		m_PriceBracket.setValue(price_bracket);

		// Initialise measured value
		m_MeasuredValue.setValue(measured_value);

		// Initialise reference value
		m_ReferenceValue.setValue(reference_value);

		// Initialise threshold
		m_ThresholdValueActive.setValue(threshold_value_active);

		// Initialise threshold value
		m_ThresholdValue.setValue(threshold_value);

		// Initialise threshold unit
		m_ThresholdValueUnit.setValue(threshold_unit);
	}
}
