package errors;

/** A client error that the API replied with. */
public class ApiError {
}
