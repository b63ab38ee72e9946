/*
 * Carries the requested page number as a decimal string, such as "2".
 */
package unnamed;

public class PageRequest {
    public String pageNumber;

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }
}
