// Stand-in for a Play services operation result type handed to app.core.ResultListener.
package result;

public class Outcome {
}
