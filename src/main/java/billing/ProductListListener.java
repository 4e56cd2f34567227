/*
 * Callback that receives a result list; the raw ArrayList does not fix the element type.
 */
package billing;

import java.util.ArrayList;

public interface ProductListListener {

    void onResult(ArrayList list);
}
