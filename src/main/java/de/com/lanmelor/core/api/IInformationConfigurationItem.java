/*
 * Declares the Element accessors for the letter head and page header settings, and returns the
 * same kinds of Element (String or Boolean) throughout. Most text parts pair with a getShow
 * switch: one switch each covers the four sender lines, the four recipient lines, and the bank
 * with its IBAN and BIC.
 */
package de.com.lanmelor.core.api;

import de.janitza.pasw.configuration.Element;

/**
 * Configuration item holding the letter head: logo, sender, contact and bank data, recipient, free text and the page header switches.
 */
public interface IInformationConfigurationItem {

    Element<String> getLogo();

    /**
     * Stands beside getLogo as a second String for the logo; getShowLogo is the only logo switch.
     */
    Element<String> getLogoInfo();

    Element<Boolean> getShowLogo();

    Element<Boolean> getShowSender();

    Element<String> getSender1();

    Element<String> getSender2();

    Element<String> getSender3();

    Element<String> getSender4();

    Element<Boolean> getShowPhone();

    Element<String> getPhone();

    Element<Boolean> getShowFax();

    Element<String> getFax();

    Element<Boolean> getShowEmail();

    Element<String> getEmail();

    Element<Boolean> getShowWebsite();

    Element<String> getWebsite();

    Element<Boolean> getShowBank();

    Element<String> getBank();

    Element<String> getIBAN();

    Element<String> getBIC();

    Element<Boolean> getShowRecipient();

    Element<String> getRecipient1();

    Element<String> getRecipient2();

    Element<String> getRecipient3();

    Element<String> getRecipient4();

    Element<Boolean> getShowTextField();

    Element<String> getTextfield();

    /**
     * These last three switches have no text element of their own.
     */
    Element<Boolean> getShowFileName();

    Element<Boolean> getShowDate();

    Element<Boolean> getShowPageNumber();
}
