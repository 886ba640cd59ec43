/*
 * A plain String holder for one faculty member. Name, city, photo and cv_image can be read back,
 * while id and title are only set.
 */
package com.valvirex.ictrims;

/**
 * One faculty member, as read from /nationalfaculty; photo and cv_image hold the full addresses
 * that FacueliltyActivity and Activity_national set.
 */
public class DataModel {
    private String id;
    private String city;
    private String name;
    private String title;
    /**
     * Both image fields keep exactly the String their setter got; nothing here joins or checks a
     * base address.
     */
    private String photo;
    private String cv_image;

    public void setId(String id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCv_image() {
        return cv_image;
    }

    public void setCv_image(String cv_image) {
        this.cv_image = cv_image;
    }
}
