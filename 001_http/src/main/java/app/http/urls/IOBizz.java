/*
 * Holds one constant base address for CRM requests.
 */
package app.http.urls;

public interface IOBizz {    
    public String IOBIZZ_CRM = "https://crm-functions.example/bizcrm"; 
}
