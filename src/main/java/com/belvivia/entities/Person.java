package com.belvivia.entities;

import com.belvivia.constants.ConstantsLabels;

import java.io.Serializable;

/**
 * A participant of a hearing: its name and its type (Réu, Testemunha, ...).
 */
public class Person implements Serializable {
	/**
	 * Changing this id makes Person objects stored earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 2381524936081765104L;

	private String name;
	private String type;

	/**
	 * The choices for a participant's type, in this order. getPeopleTypes returns this array
	 * itself, so writing into it changes the choices everywhere.
	 */
	private static final String[] peopleTypes = { ConstantsLabels.REU, ConstantsLabels.LAWYER_REU,
			ConstantsLabels.LAWYER_AUTOR, ConstantsLabels.AUTHOR, ConstantsLabels.WITNESS,
			ConstantsLabels.DECLARANT, ConstantsLabels.PROMOTOR };

	public Person() {
	}

	public Person(String name, String type) {
		this.name = name;
		this.type = type;
	}

	/**
	 * The text of the participants list and of a subtitle entry, "type: name";
	 * SessionForm.getSelectedPerson cuts it back at the first ':'.
	 */
	@Override
	public String toString() {
		return type + ": " + name;
	}

	/**
	 * Equality and hash both use the "type: name" text, so they always agree. A null name or type
	 * takes part as the text "null". Changing a field while the person sits in a hash set loses it
	 * there.
	 */
	@Override
	public boolean equals(Object obj) {
		return obj instanceof Person && toString().equals(obj.toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public static String[] getPeopleTypes() {
		return peopleTypes;
	}
}
