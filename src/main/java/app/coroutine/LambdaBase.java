package app.coroutine;

public abstract class LambdaBase extends ContinuationBase implements kotlin.jvm.internal.FunctionBase {
    public final int arity;

    public LambdaBase(int arity, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return arity;
    }

    /**
     * Once the completion is set, the inherited rendering is used. Otherwise the first generic interface is
     * printed, with the 21-character "kotlin.jvm.functions." prefix removed, e.g.
     * "kotlin.jvm.functions.Function2<...>" becomes "Function2<...>".
     */
    @Override
    public final String toString() {
        String renderLambdaToString;
        if (getCompletion() != null) {
            renderLambdaToString = super.toString();
        } else {
            // Throws if the class implements no interfaces, because element 0 is read without a
            // check.
            renderLambdaToString = getClass().getGenericInterfaces()[0].toString();
            if (renderLambdaToString.startsWith("kotlin.jvm.functions.")) {
                renderLambdaToString = renderLambdaToString.substring(21);
            }
        }
        return renderLambdaToString;
    }
}
