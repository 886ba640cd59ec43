/*
 * A plain holder for one abstract, with every field kept as a String and filled one by one through
 * its setters. Only abstract_id, city, co_au_name, title and the four body sections (aim_obj,
 * methodology, result, conclusion) have getters; every other field can be written but not read
 * back through this class. Nothing is checked, trimmed or converted, so flags, numbers and
 * timestamps keep whatever text form the caller passes in.
 */
package com.valvirex.ictrims;

/**
 * One abstract, as read from /abstracts.
 */
public class AbstractModel {
    /**
     * id has only a setter, so it is stored but never read here; abstract_id is the separate field
     * a reader can get back.
     */
    private String id;
    private String abstract_id;
    private String titles;
    private String full_name;
    private String mobile_no;
    private String city;
    private String specialty;
    private String other_specialty;
    private String affiliation;
    private String mode;
    /**
     * abstract_category, like mode and the other specialty fields above, is set but has no getter.
     */
    private String abstract_category;
    /**
     * co_au_name is one String, so any list of co-authors stays in whatever joined form the caller
     * gives it.
     */
    private String co_au_name;
    private String title;
    private String aim_obj;
    private String methodology;
    private String result;
    private String conclusion;
    /**
     * is_accepted is text rather than a boolean, and it has no getter here.
     */
    private String is_accepted;
    /**
     * The three timestamps are stored as given. They are not parsed into dates, so their format is
     * whatever the caller passes.
     */
    private String deleted_at;
    private String created_at;
    private String updated_at;

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored abstract_id unchanged, or null if setAbstract_id was never called.
     */
    public String getAbstract_id() {
        return abstract_id;
    }

    public void setAbstract_id(String abstract_id) {
        this.abstract_id = abstract_id;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public void setOther_specialty(String other_specialty) {
        this.other_specialty = other_specialty;
    }

    public void setAffiliation(String affiliation) {
        this.affiliation = affiliation;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setAbstract_category(String abstract_category) {
        this.abstract_category = abstract_category;
    }

    public String getCo_au_name() {
        return co_au_name;
    }

    public void setCo_au_name(String co_au_name) {
        this.co_au_name = co_au_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAim_obj() {
        return aim_obj;
    }

    public void setAim_obj(String aim_obj) {
        this.aim_obj = aim_obj;
    }

    public String getMethodology() {
        return methodology;
    }

    public void setMethodology(String methodology) {
        this.methodology = methodology;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getConclusion() {
        return conclusion;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    public void setIs_accepted(String is_accepted) {
        this.is_accepted = is_accepted;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * updated_at, like deleted_at and created_at, can be set but never read through this class.
     */
    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
