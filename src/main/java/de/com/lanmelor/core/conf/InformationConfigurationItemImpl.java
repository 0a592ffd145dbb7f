/*
 * Holds the report information settings (logo, sender and recipient address lines, contact and
 * bank details, a free text field, and page-detail switches) as typed Element objects, each keyed
 * by one of the string constants below. The constructor gives every element the same default,
 * initial and current value and registers it with the base class. load copies stored values into
 * the elements and save writes them back under the same keys; text is stored unchanged and flags
 * are stored as "true"/"false". setElementFailureStatus computes the single validation rule (logo
 * required when shown), and validate and isValid only read its result, so it must run first for
 * them to be current.
 */
package de.com.lanmelor.core.conf;

import de.com.lanmelor.core.api.IInformationConfigurationItem;
import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigLoader;
import de.janitza.pasw.configuration.spi.IConfigSaver;
import de.janitza.pasw.configuration.spi.IProvidesComponentFactory;
import de.janitza.pasw.configurationitems.AbstractConfigurationItem;
import de.janitza.pasw.sharedplugins.access.SharedPluginLookup;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.Lookup;

/**
 * Implements the ConfigurationItem holding the information values
 * (logo, sender, recipient, contact data and page details)
 * 
 */
public class InformationConfigurationItemImpl 
	extends AbstractConfigurationItem
	implements IInformationConfigurationItem, IProvidesComponentFactory
{

	/**
	 * Each constant is used both as its element's name and as its storage key in load and save, so
	 * changing a value makes load look under a new key and fall back to the default for data saved
	 * under the old one.
	 */
	public static final String LOGO  				                  = "Enre.Information.Logo";
	public static final String LOGO_INFO  			                  = "Enre.Information.LogoInfo";

	/**
	 * Sender group: one flag plus four separate address lines, loaded and saved line by line.
	 */
	public static final String SHOW_SENDER  		                  = "Enre.Information.ShowSender";
	public static final String SENDER_1  			                  = "Enre.Information.Sender1";
	public static final String SENDER_2  			                  = "Enre.Information.Sender2";
	public static final String SENDER_3  			                  = "Enre.Information.Sender3";
	public static final String SENDER_4  			                  = "Enre.Information.Sender4";
  
	public static final String SHOW_PHONE                             = "Enre.Information.ShowPhone";
	public static final String PHONE                                  = "Enre.Information.Phone";
  
	public static final String SHOW_FAX                               = "Enre.Information.ShowFax";
	public static final String FAX                                    = "Enre.Information.Fax";
  
	public static final String SHOW_EMAIL                             = "Enre.Information.ShowEmail";
	public static final String EMAIL                                  = "Enre.Information.Email";
  
	public static final String SHOW_WEBSITE                           = "Enre.Information.ShowWebsite";
	public static final String WEBSITE                                = "Enre.Information.Website";

	public static final String SHOW_BANK                              = "Enre.Information.ShowBank";
	public static final String BANK                                   = "Enre.Information.Bank";
	public static final String IBAN                                   = "Enre.Information.IBAN";
	public static final String BIC                                    = "Enre.Information.BIC";

	/**
	 * Recipient group, built like the sender group but with its flag defaulting to true in the
	 * constructor.
	 */
	public static final String SHOW_RECIPIENT                         = "Enre.Information.ShowRecipient";
	public static final String RECIPIENT_1                            = "Enre.Information.Recipient1";
	public static final String RECIPIENT_2                            = "Enre.Information.Recipient2";
	public static final String RECIPIENT_3                            = "Enre.Information.Recipient3";
	public static final String RECIPIENT_4                            = "Enre.Information.Recipient4";
  
	public static final String SHOW_TEXTFIELD                         = "Enre.Information.ShowTextfield";
	public static final String SHOW_LOGO                              = "Enre.Information.ShowLogo";
	public static final String TEXTFIELD                              = "Enre.Information.Textfield";
  
	/**
	 * These three keys hold flags only; no text element belongs to them, and load parses their
	 * stored text as booleans.
	 */
	public static final String SHOW_FILE_NAME                         = "Enre.Information.FileName";
	public static final String SHOW_DATE                              = "Enre.Information.Date";
	public static final String SHOW_PAGE_NUMBER                       = "Enre.Information.PageNumber";
  
	/**
	 * Unlike the other elements this one is created at its declaration; its default and values are
	 * still set in the constructor like the rest.
	 */
	private final Element<String>  m_Logo = new Element<>(LOGO);
	private final Element<String>  m_LogoInfo;

	/**
	 * Every Show flag sits next to the text elements it belongs to; only ShowLogo and the three
	 * page-detail flags are declared apart from their group.
	 */
	private final Element<Boolean> m_ShowSender;
	private final Element<String>  m_Sender1;
	private final Element<String>  m_Sender2;
	private final Element<String>  m_Sender3;
	private final Element<String>  m_Sender4;
	
	private final Element<Boolean> m_ShowPhone;
	private final Element<String>  m_Phone;
	
	private final Element<Boolean> m_ShowFax;
	private final Element<String>  m_Fax;
	
	private final Element<Boolean> m_ShowEmail;
	private final Element<String>  m_Email;
	
	private final Element<Boolean> m_ShowWebsite;
	private final Element<String>  m_Website;
	
	private final Element<Boolean> m_ShowBank;
	private final Element<String>  m_Bank;
	private final Element<String>  m_IBAN;
	private final Element<String>  m_BIC;
	
	private final Element<Boolean> m_ShowRecipient;
	private final Element<String>  m_Recipient1;
	private final Element<String>  m_Recipient2;
	private final Element<String>  m_Recipient3;
	private final Element<String>  m_Recipient4;
	
	private final Element<Boolean> m_ShowTextfield;
	private final Element<String>  m_Textfield;
	
	private final Element<Boolean> m_ShowLogo;

	/**
	 * Page-detail flags that switch output items on or off and have no text value of their own.
	 */
	private final Element<Boolean> m_ShowFileName;
	private final Element<Boolean> m_ShowDate;
	private final Element<Boolean> m_ShowPageNumber;

    /**
     * Constructs an InformationConfigurationItemImpl and initializes it with
     * default values
     */
	public InformationConfigurationItemImpl()
	{
		// The same three steps repeat for every element: set the default, then copy it into the
		// initial value and the current value, so a new item starts with all three equal. Text
		// elements default to the empty string.
		m_Logo.setDefaultValue("");
		m_Logo.setInitialValue(m_Logo.getDefaultValue());
		m_Logo.setValue(m_Logo.getDefaultValue());

		m_LogoInfo = new Element<>(LOGO_INFO);
		m_LogoInfo.setDefaultValue("");
		m_LogoInfo.setInitialValue(m_LogoInfo.getDefaultValue());
		m_LogoInfo.setValue(m_LogoInfo.getDefaultValue());

		m_ShowSender = new Element<>(SHOW_SENDER);
		// Flag defaults differ by group: sender, phone, fax, email, website, bank and logo start
		// off, while recipient, text field, file name, date and page number start on.
		m_ShowSender.setDefaultValue(Boolean.FALSE);
		m_ShowSender.setInitialValue(m_ShowSender.getDefaultValue());
		m_ShowSender.setValue(m_ShowSender.getDefaultValue());

		m_Sender1 = new Element<>(SENDER_1);
		m_Sender1.setDefaultValue("");
		m_Sender1.setInitialValue(m_Sender1.getDefaultValue());
		m_Sender1.setValue(m_Sender1.getDefaultValue());

		m_Sender2 = new Element<>(SENDER_2);
		m_Sender2.setDefaultValue("");
		m_Sender2.setInitialValue(m_Sender2.getDefaultValue());
		m_Sender2.setValue(m_Sender2.getDefaultValue());

		m_Sender3 = new Element<>(SENDER_3);
		m_Sender3.setDefaultValue("");
		m_Sender3.setInitialValue(m_Sender3.getDefaultValue());
		m_Sender3.setValue(m_Sender3.getDefaultValue());

		m_Sender4 = new Element<>(SENDER_4);
		m_Sender4.setDefaultValue("");
		m_Sender4.setInitialValue(m_Sender4.getDefaultValue());
		m_Sender4.setValue(m_Sender4.getDefaultValue());

		m_ShowPhone =  new Element<>(SHOW_PHONE);
		m_ShowPhone.setDefaultValue(Boolean.FALSE);
		m_ShowPhone.setInitialValue(m_ShowPhone.getDefaultValue());
		m_ShowPhone.setValue(m_ShowPhone.getDefaultValue());

		m_Phone =  new Element<>(PHONE);
		m_Phone.setDefaultValue("");
		m_Phone.setInitialValue(m_Phone.getDefaultValue());
		m_Phone.setValue(m_Phone.getDefaultValue());

		m_ShowFax =  new Element<>(SHOW_FAX);
		m_ShowFax.setDefaultValue(Boolean.FALSE);
		m_ShowFax.setInitialValue(m_ShowFax.getDefaultValue());
		m_ShowFax.setValue(m_ShowFax.getDefaultValue());

		m_Fax =  new Element<>(FAX);
		m_Fax.setDefaultValue("");
		m_Fax.setInitialValue(m_Fax.getDefaultValue());
		m_Fax.setValue(m_Fax.getDefaultValue());

		m_ShowEmail =  new Element<>(SHOW_EMAIL);
		m_ShowEmail.setDefaultValue(Boolean.FALSE);
		m_ShowEmail.setInitialValue(m_ShowEmail.getDefaultValue());
		m_ShowEmail.setValue(m_ShowEmail.getDefaultValue());

		m_Email =  new Element<>(EMAIL);
		m_Email.setDefaultValue("");
		m_Email.setInitialValue(m_Email.getDefaultValue());
		m_Email.setValue(m_Email.getDefaultValue());

		m_ShowWebsite =  new Element<>(SHOW_WEBSITE);
		m_ShowWebsite.setDefaultValue(Boolean.FALSE);
		m_ShowWebsite.setInitialValue(m_ShowWebsite.getDefaultValue());
		m_ShowWebsite.setValue(m_ShowWebsite.getDefaultValue());

		m_Website =  new Element<>(WEBSITE);
		m_Website.setDefaultValue("");
		m_Website.setInitialValue(m_Website.getDefaultValue());
		m_Website.setValue(m_Website.getDefaultValue());

		m_ShowBank =  new Element<>(SHOW_BANK);
		m_ShowBank.setDefaultValue(Boolean.FALSE);
		m_ShowBank.setInitialValue(m_ShowBank.getDefaultValue());
		m_ShowBank.setValue(m_ShowBank.getDefaultValue());

		m_Bank =  new Element<>(BANK);
		m_Bank.setDefaultValue("");
		m_Bank.setInitialValue(m_Bank.getDefaultValue());
		m_Bank.setValue(m_Bank.getDefaultValue());

		m_IBAN =  new Element<>(IBAN);
		m_IBAN.setDefaultValue("");
		m_IBAN.setInitialValue(m_IBAN.getDefaultValue());
		m_IBAN.setValue(m_IBAN.getDefaultValue());

		m_BIC =  new Element<>(BIC);
		m_BIC.setDefaultValue("");
		m_BIC.setInitialValue(m_BIC.getDefaultValue());
		m_BIC.setValue(m_BIC.getDefaultValue());

		m_ShowRecipient =  new Element<>(SHOW_RECIPIENT);
		// Recipient is shown by default, unlike the sender block, so a fresh item prints the
		// recipient lines even before any are entered.
		m_ShowRecipient.setDefaultValue(Boolean.TRUE);
		m_ShowRecipient.setInitialValue(m_ShowRecipient.getDefaultValue());
		m_ShowRecipient.setValue(m_ShowRecipient.getDefaultValue());

		m_Recipient1 =  new Element<>(RECIPIENT_1);
		m_Recipient1.setDefaultValue("");
		m_Recipient1.setInitialValue(m_Recipient1.getDefaultValue());
		m_Recipient1.setValue(m_Recipient1.getDefaultValue());

		m_Recipient2 =  new Element<>(RECIPIENT_2);
		m_Recipient2.setDefaultValue("");
		m_Recipient2.setInitialValue(m_Recipient2.getDefaultValue());
		m_Recipient2.setValue(m_Recipient2.getDefaultValue());

		m_Recipient3 =  new Element<>(RECIPIENT_3);
		m_Recipient3.setDefaultValue("");
		m_Recipient3.setInitialValue(m_Recipient3.getDefaultValue());
		m_Recipient3.setValue(m_Recipient3.getDefaultValue());

		m_Recipient4 =  new Element<>(RECIPIENT_4);
		m_Recipient4.setDefaultValue("");
		m_Recipient4.setInitialValue(m_Recipient4.getDefaultValue());
		m_Recipient4.setValue(m_Recipient4.getDefaultValue());

		m_ShowTextfield =  new Element<>(SHOW_TEXTFIELD);
		// The text field flag also starts on, so its empty default text is what a fresh item
		// shows.
		m_ShowTextfield.setDefaultValue(Boolean.TRUE);
		m_ShowTextfield.setInitialValue(m_ShowTextfield.getDefaultValue());
		m_ShowTextfield.setValue(m_ShowTextfield.getDefaultValue());

		m_Textfield =  new Element<>(TEXTFIELD);
		m_Textfield.setDefaultValue("");
		m_Textfield.setInitialValue(m_Textfield.getDefaultValue());
		m_Textfield.setValue(m_Textfield.getDefaultValue());

		m_ShowLogo =  new Element<>(SHOW_LOGO);
		// The logo flag starts off, which keeps a new item valid while its logo is still empty;
		// see setElementFailureStatus.
		m_ShowLogo.setDefaultValue(Boolean.FALSE);
		m_ShowLogo.setInitialValue(m_ShowLogo.getDefaultValue());
		m_ShowLogo.setValue(m_ShowLogo.getDefaultValue());

		m_ShowFileName =  new Element<>(SHOW_FILE_NAME);
		// File name, date and page number all start on.
		m_ShowFileName.setDefaultValue(Boolean.TRUE);
		m_ShowFileName.setInitialValue(m_ShowFileName.getDefaultValue());
		m_ShowFileName.setValue(m_ShowFileName.getDefaultValue());

		m_ShowDate =  new Element<>(SHOW_DATE);
		m_ShowDate.setDefaultValue(Boolean.TRUE);
		m_ShowDate.setInitialValue(m_ShowDate.getDefaultValue());
		m_ShowDate.setValue(m_ShowDate.getDefaultValue());

		m_ShowPageNumber =  new Element<>(SHOW_PAGE_NUMBER);
		m_ShowPageNumber.setDefaultValue(Boolean.TRUE);
		m_ShowPageNumber.setInitialValue(m_ShowPageNumber.getDefaultValue());
		m_ShowPageNumber.setValue(m_ShowPageNumber.getDefaultValue());

		// All 30 elements are handed to the base class here; an element added later but left out
		// of this list is still stored by load and save only if it is also added there explicitly.
		putElementAndAddPCListener(m_Logo);
		putElementAndAddPCListener(m_LogoInfo);

		putElementAndAddPCListener(m_ShowSender);
		putElementAndAddPCListener(m_Sender1);
		putElementAndAddPCListener(m_Sender2);
		putElementAndAddPCListener(m_Sender3);
		putElementAndAddPCListener(m_Sender4);
			
		putElementAndAddPCListener(m_ShowPhone);
		putElementAndAddPCListener(m_Phone);

		putElementAndAddPCListener(m_ShowFax);
		putElementAndAddPCListener(m_Fax);

		putElementAndAddPCListener(m_ShowEmail);
		putElementAndAddPCListener(m_Email);

		putElementAndAddPCListener(m_ShowWebsite);
		putElementAndAddPCListener(m_Website);

		putElementAndAddPCListener(m_ShowBank);
		putElementAndAddPCListener(m_Bank);
		putElementAndAddPCListener(m_IBAN);
		putElementAndAddPCListener(m_BIC);

		putElementAndAddPCListener(m_ShowRecipient);
		putElementAndAddPCListener(m_Recipient1);
		putElementAndAddPCListener(m_Recipient2);
		putElementAndAddPCListener(m_Recipient3);
		putElementAndAddPCListener(m_Recipient4);

		putElementAndAddPCListener(m_ShowTextfield);
		putElementAndAddPCListener(m_Textfield);

		putElementAndAddPCListener(m_ShowLogo);

		putElementAndAddPCListener(m_ShowFileName);
		putElementAndAddPCListener(m_ShowDate);
		putElementAndAddPCListener(m_ShowPageNumber);

		// Called only after every element has been created, given its defaults and registered.
		initWithDefaults();
	}

	/**
	 * The override has an empty body, so building the summary does nothing for this item.
	 */
	@Override
	protected void buildSummary()
	{
	}

	@Override
	public String getDisplayName()
	{
		// The display name comes from the package's generated Bundle accessor, so it is localised
		// there rather than hard-coded here.
		return Bundle.Enre_Information_DisplayName();
	}

    /**
     * Loads the configuration items stored parameters
     *
     * @param icl
     *            An instance of a {@link IConfigLoader}. This is used to load
     *            values from storage
     */
	@Override
	public void load(final IConfigLoader icl)
	{
		// Each text element is read by its key with the element's own default as the fallback
		// argument; for these text elements that default is the empty string.
		m_Logo.setValue(icl.getValue(LOGO, m_Logo.getDefaultValue()));
		m_LogoInfo.setValue(icl.getValue(LOGO_INFO, m_LogoInfo.getDefaultValue()));
		
		// Flags are read as text first, with the default turned into text as the fallback
		// (ShowLogo gives "false"), and converted to booleans further down.
		final String showLogo       = icl.getValue(SHOW_LOGO,         String.valueOf(m_ShowLogo.getDefaultValue()));
    
		// The sender flag is read here but only applied in the parsing block below, after all text
		// values have been set.
		final String showSender     = icl.getValue(SHOW_SENDER,       String.valueOf(m_ShowSender.getDefaultValue()));
		m_Sender1.setValue(icl.getValue(SENDER_1, m_Sender1.getDefaultValue()));
		m_Sender2.setValue(icl.getValue(SENDER_2, m_Sender2.getDefaultValue()));
		m_Sender3.setValue(icl.getValue(SENDER_3, m_Sender3.getDefaultValue()));
		m_Sender4.setValue(icl.getValue(SENDER_4, m_Sender4.getDefaultValue()));

		final String showPhone      = icl.getValue(SHOW_PHONE,        String.valueOf(m_ShowPhone.getDefaultValue()));
		m_Phone.setValue(icl.getValue(PHONE, m_Phone.getDefaultValue()));

		final String showFax        = icl.getValue(SHOW_FAX,          String.valueOf(m_ShowFax.getDefaultValue()));
		m_Fax.setValue(icl.getValue(FAX, m_Fax.getDefaultValue()));

		final String showEmail      = icl.getValue(SHOW_EMAIL,        String.valueOf(m_ShowEmail.getDefaultValue()));
		m_Email.setValue(icl.getValue(EMAIL, m_Email.getDefaultValue()));

		final String showWebsite    = icl.getValue(SHOW_WEBSITE,      String.valueOf(m_ShowWebsite.getDefaultValue()));
		m_Website.setValue(icl.getValue(WEBSITE, m_Website.getDefaultValue()));

		final String showBank       = icl.getValue(SHOW_BANK,         String.valueOf(m_ShowBank.getDefaultValue()));
		m_Bank.setValue(icl.getValue(BANK, m_Bank.getDefaultValue()));
		m_IBAN.setValue(icl.getValue(IBAN, m_IBAN.getDefaultValue()));
		m_BIC.setValue(icl.getValue(BIC, m_BIC.getDefaultValue()));

		final String showRecipient  = icl.getValue(SHOW_RECIPIENT,    String.valueOf(m_ShowRecipient.getDefaultValue()));
		m_Recipient1.setValue(icl.getValue(RECIPIENT_1, m_Recipient1.getDefaultValue()));
		m_Recipient2.setValue(icl.getValue(RECIPIENT_2, m_Recipient2.getDefaultValue()));
		m_Recipient3.setValue(icl.getValue(RECIPIENT_3, m_Recipient3.getDefaultValue()));
		m_Recipient4.setValue(icl.getValue(RECIPIENT_4, m_Recipient4.getDefaultValue()));

		final String showTextfield  = icl.getValue(SHOW_TEXTFIELD,    String.valueOf(m_ShowTextfield.getDefaultValue()));
		m_Textfield.setValue(icl.getValue(TEXTFIELD, m_Textfield.getDefaultValue()));

		// The three page-detail flags fall back to "true", matching their constructor defaults.
		final String showFileName   = icl.getValue(SHOW_FILE_NAME,    String.valueOf(m_ShowFileName.getDefaultValue()));
		final String showDate       = icl.getValue(SHOW_DATE,         String.valueOf(m_ShowDate.getDefaultValue()));
		final String showPageNumber = icl.getValue(SHOW_PAGE_NUMBER,  String.valueOf(m_ShowPageNumber.getDefaultValue()));
        
		// Boolean.parseBoolean gives true only for "true" in any letter case and false for
		// anything else; for example a stored "yes" or "1" turns ShowRecipient off even though its
		// default is true, while a missing key keeps the default.
		try
		{
			m_ShowSender.setValue(Boolean.parseBoolean(showSender));
			m_ShowPhone.setValue(Boolean.parseBoolean(showPhone));
			m_ShowFax.setValue(Boolean.parseBoolean(showFax));
			m_ShowEmail.setValue(Boolean.parseBoolean(showEmail));
			m_ShowWebsite.setValue(Boolean.parseBoolean(showWebsite));
			m_ShowBank.setValue(Boolean.parseBoolean(showBank));
			m_ShowRecipient.setValue(Boolean.parseBoolean(showRecipient));
			m_ShowTextfield.setValue(Boolean.parseBoolean(showTextfield));
			m_ShowFileName.setValue(Boolean.parseBoolean(showFileName));
			m_ShowDate.setValue(Boolean.parseBoolean(showDate));
			m_ShowPageNumber.setValue(Boolean.parseBoolean(showPageNumber));
			
			// The logo flag is read near the start of the method but applied last, together with
			// the other flags.
			m_ShowLogo.setValue(Boolean.parseBoolean(showLogo));
		}
		catch (NumberFormatException e)
		{
			Logger.getLogger(InformationConfigurationItemImpl.class.getName()).log(Level.WARNING,"Could not parse values", e);
		}
	}

    /**
     * Saves the configuration items parameters
     *
     * @param ics
     *            An instance of a {@link IConfigSaver}. This is used to store
     *            values to the storage
     */
	@Override
	public void save(final IConfigSaver ics)
	{
		// Text values are written as they are; an empty logo is stored as an empty entry under its
		// key.
		ics.putValue(LOGO, m_Logo.getValue());
		ics.putValue(LOGO_INFO, m_LogoInfo.getValue());
		// Flags are written with toString, giving "true" or "false", which load's parseBoolean
		// reads back to the same value, so a save followed by a load keeps every flag.
		ics.putValue(SHOW_LOGO,         m_ShowLogo.getValue().toString());

		ics.putValue(SHOW_SENDER,   	m_ShowSender.getValue().toString());
		ics.putValue(SENDER_1, 			m_Sender1.getValue());
		ics.putValue(SENDER_2,  		m_Sender2.getValue());
		ics.putValue(SENDER_3, 			m_Sender3.getValue());
		ics.putValue(SENDER_4,   		m_Sender4.getValue());
		
		ics.putValue(SHOW_PHONE,		m_ShowPhone.getValue().toString());
		ics.putValue(PHONE,				m_Phone.getValue());
		
		ics.putValue(SHOW_FAX,			m_ShowFax.getValue().toString());
		ics.putValue(FAX,				m_Fax.getValue());
		
		ics.putValue(SHOW_EMAIL,		m_ShowEmail.getValue().toString());
		ics.putValue(EMAIL,				m_Email.getValue());

		ics.putValue(SHOW_WEBSITE,		m_ShowWebsite.getValue().toString());
		ics.putValue(WEBSITE,			m_Website.getValue());
		
		ics.putValue(SHOW_BANK,			m_ShowBank.getValue().toString());
		ics.putValue(BANK,				m_Bank.getValue());
		ics.putValue(IBAN,				m_IBAN.getValue());
		ics.putValue(BIC,				m_BIC.getValue());
		
		ics.putValue(SHOW_RECIPIENT,	m_ShowRecipient.getValue().toString());
		ics.putValue(RECIPIENT_1,		m_Recipient1.getValue());
		ics.putValue(RECIPIENT_2,		m_Recipient2.getValue());
		ics.putValue(RECIPIENT_3,		m_Recipient3.getValue());
		ics.putValue(RECIPIENT_4,		m_Recipient4.getValue());
		
		ics.putValue(SHOW_TEXTFIELD,	m_ShowTextfield.getValue().toString());
		ics.putValue(TEXTFIELD,			m_Textfield.getValue());
		
		// Stored under the three page-detail keys, whose texts do not contain "Show" even though
		// they hold flags.
		ics.putValue(SHOW_FILE_NAME,	m_ShowFileName.getValue().toString());
		ics.putValue(SHOW_DATE,			m_ShowDate.getValue().toString());
		ics.putValue(SHOW_PAGE_NUMBER,	m_ShowPageNumber.getValue().toString());
	}

	@Override
	public String getName()
	{
		// A fixed identifier, independent of the localised name from getDisplayName.
		return "enreInformationConfigurationItem";
	}

	@Override
	public Lookup getComponentFactoryLookup()
	{
		// Passes the runtime class, so a subclass would ask the shared plugin lookup for its own
		// context rather than this class's.
		return SharedPluginLookup.getContext(getClass());
	}

	@Override
	public boolean validate() 
	{
		// Reads only the failure stored on the logo element; it does not recompute it, so the
		// answer reflects the last call to setElementFailureStatus. No other element can make this
		// item invalid.
		return !m_Logo.hasFailure();
	}
	
	@Override
	public boolean isValid() 
	{
		// Same check as validate, with the same need for setElementFailureStatus to have run
		// first.
		return !m_Logo.hasFailure();
	}

	@Override
	public void setElementFailureStatus()
	{
		// Clearing first lets a fixed state drop an earlier failure, for example when the user
		// turns the logo off after it was flagged.
		m_Logo.resetFailure();

		// Cases: shown and logo "" marks a failure; shown with a non-empty logo passes; not shown
		// passes even with an empty logo.
		if( m_ShowLogo.getValue() && m_Logo.getValue().isEmpty())
		{
			m_Logo.setFailure(true , "");
		}
	}

	/**
	 * @return The Logo {@link Element}.
	 */
	@Override
	public Element<String> getLogo() 
	{
		// The getters hand out the item's own Element objects, so a value set through them is what
		// save writes and what setElementFailureStatus checks.
		return m_Logo;
	}

	/**
	 * @return The LogoInfo {@link Element}.
	 */
	@Override
	public Element<String> getLogoInfo() 
	{
		return m_LogoInfo;
	} 
  
	/**
	 * @return The ShowLogo {@link Element}.
	 */
	@Override
	public Element<Boolean> getShowLogo()
	{
		// Changing this flag changes the logo rule, so setElementFailureStatus must run again
		// before validate or isValid give a current answer.
		return m_ShowLogo;
	} 

	/**
	 * @return The ShowSender {@link Element}.
	 */
	@Override
	public Element<Boolean> getShowSender()
	{
		// The flag is separate from the four sender lines; turning it off leaves their text stored
		// and saved.
		return m_ShowSender;
	}
	
	/**
	 * @return The Sender 1 {@link Element}.
	 */
	@Override
	public Element<String> getSender1() 
	{
		// Each address line is its own element and is saved under its own key, so the lines are
		// never joined or split here.
		return m_Sender1;
	}

	/**
	 * @return The Sender 2 {@link Element}.
	 */
	@Override
	public Element<String> getSender2()
	{
		return m_Sender2;
	}

	/**
	 * @return The Sender 3 {@link Element}.
	 */
	@Override
	public Element<String> getSender3()
	{
		return m_Sender3;
	}
	
	/**
	 * @return The Sender 4 {@link Element}.
	 */
	@Override
	public Element<String> getSender4()
	{
		return m_Sender4;
	}

	/**
	 * @return The ShowPhone {@link Element}.
	 */
	@Override
	public Element<Boolean> getShowPhone()
	{
		return m_ShowPhone;
	}

	/**
	 * @return The Phone {@link Element}.
	 */
	@Override
	public Element<String> getPhone()
	{
		return m_Phone;
	}

	/**
	 * @return The ShowFax {@link Element}.
	 */
	@Override
	public Element<Boolean> getShowFax()
	{
		return m_ShowFax;
	}

	/**
	 * @return The Fax {@link Element}.
	 */
	@Override
	public Element<String> getFax()
	{
		return m_Fax;
	}
	
	/**
	 * @return The ShowEmail {@link Element}.
	 */
	@Override
	public Element<Boolean> getShowEmail()
	{
		return m_ShowEmail;
	}

	/**
	 * @return The Email {@link Element}.
	 */
	@Override
	public Element<String> getEmail()
	{
		return m_Email;
	}

	/**
	 * @return The ShowWebsite {@link Element}.
	 */
	@Override
	public Element<Boolean> getShowWebsite()
	{
		return m_ShowWebsite;
	}

	/**
	 * @return The Website {@link Element}.
	 */
	@Override
	public Element<String> getWebsite()
	{
		return m_Website;
	}

	/**
	 * @return The ShowBank {@link Element}.
	 */
	@Override
	public Element<Boolean> getShowBank()
	{
		return m_ShowBank;
	}
	
	/**
	 * @return The Bank {@link Element}.
	 */
	@Override
	public Element<String> getBank()
	{
		return m_Bank;
	}
	
	/**
	 * @return The IBAN {@link Element}.
	 */
	@Override
	public Element<String> getIBAN()
	{
		// The IBAN text is loaded and saved as entered; nothing in this item checks its format.
		return m_IBAN;
	}

	/**
	 * @return The BIC {@link Element}.
	 */
	@Override
	public Element<String> getBIC()
	{
		// Like the IBAN, the BIC is stored unchecked and does not affect validate or isValid.
		return m_BIC;
	}
	
	/**
	 * @return The ShowRecipient {@link Element}.
	 */
	@Override
	public Element<Boolean> getShowRecipient()
	{
		// Defaults to true, unlike the other contact and address flags.
		return m_ShowRecipient;
	}
	
	/**
	 * @return The Recipient 1 {@link Element}.
	 */
	@Override
	public Element<String> getRecipient1() 
	{
		return m_Recipient1;
	}

	/**
	 * @return The Recipient 2 {@link Element}.
	 */
	@Override
	public Element<String> getRecipient2()
	{
		return m_Recipient2;
	}

	/**
	 * @return The Recipient 3 {@link Element}.
	 */
	@Override
	public Element<String> getRecipient3()
	{
		return m_Recipient3;
	}
	
	/**
	 * @return The Recipient 4 {@link Element}.
	 */
	@Override
	public Element<String> getRecipient4()
	{
		return m_Recipient4;
	}

	/**
	 * @return The ShowTextfield {@link Element}.
	 */
	@Override
	public Element<Boolean> getShowTextField()
	{
		// Returns the text field flag, whose default is true.
		return m_ShowTextfield;
	}
	
	/**
	 * @return The Textfield {@link Element}.
	 */
	@Override
	public Element<String> getTextfield()
	{
		return m_Textfield;
	}

	/**
	 * @return The ShowFileName {@link Element}.
	 */
	@Override
	public Element<Boolean> getShowFileName()
	{
		return m_ShowFileName;
	}
	
	/**
	 * @return The ShowDate {@link Element}.
	 */
	@Override
	public Element<Boolean> getShowDate()
	{
		return m_ShowDate;
	}
	
	/**
	 * @return The ShowPageNumber {@link Element}.
	 */
	@Override
	public Element<Boolean> getShowPageNumber()
	{
		// Like the other page-detail flags it defaults to true, and a stored value other than
		// "true" in any letter case reads as false.
		return m_ShowPageNumber;
	}
}
