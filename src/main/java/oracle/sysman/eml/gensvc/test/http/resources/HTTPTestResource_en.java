package oracle.sysman.eml.gensvc.test.http.resources;

/*
	English bundle; uses the contents of the base bundle unchanged.
*/
public class HTTPTestResource_en extends HTTPTestResource
{}
